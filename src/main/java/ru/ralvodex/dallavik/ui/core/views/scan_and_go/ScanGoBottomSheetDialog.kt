/*
 * Builds and drives a bottom sheet dialog made of an optional top image, a title, a description, a
 * content area and up to two progress buttons. Callers chain Builder setters and call build(),
 * which hands every collected value to the private constructor. The init block then inflates the
 * layout, looks up its views, applies text and styling, adds the content and creates the buttons
 * in a fixed order. After that, the public methods change the title, description, list models,
 * back button and button progress on the views that init looked up. The content is either an Epoxy
 * list or an inflated layout, and setModels works only when the list came from the builder.
 */
package ru.ralvodex.dallavik.ui.core.views.scan_and_go

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import ui.scango.dialog.ScanGoShowListener
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.core.R

/**
 * The constructor is private, so a dialog is made only through Builder.build(), which supplies
 * defaults for gravity, text appearance, orientation and list padding.
 */
class ScanGoBottomSheetDialog private constructor(
    context: Context,
    topImageRes: Int?,
    title: String?,
    titleGravity: Int?,
    titleAppearance: Int?,
    titleColorRes: Int?,
    description: CharSequence?,
    descriptionGravity: Int?,
    descriptionAppearance: Int?,
    descriptionColorRes: Int?,
    positiveButtonPair: Pair<String, View.OnClickListener?>?,
    positiveButtonIcon: Int?,
    negativeButtonPair: Pair<String, View.OnClickListener?>?,
    negativeButtonIcon: Int?,
    buttonsOrientation: Int,
    models: List<EpoxyModel<*>>?,
    @LayoutRes contentLayoutRes: Int?,
    listPadding: IntArray,
    backButtonClickListener: View.OnClickListener?
) : BottomSheetDialog(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the inflated dialog layout; every private view below is found inside it and it is
     * handed to setContentView.
     */
    val root: View
    private val contentView: FrameLayout
    private val topImageView: ImageView
    private val titleView: MaterialTextView
    private val descriptionView: MaterialTextView
    private val buttonsContainer: LinearLayout
    private val backButtonView: MaterialTextView

    /**
     * Stays null when the builder got no matching title/listener pair; it is assigned once in init
     * and is not reassigned by changeButton.
     */
    val positiveButton: ScanAndGoProgressButton?
    val negativeButton: ScanAndGoProgressButton?
    val content: ViewGroup get() = contentView

    /**
     * When non-null it replaces the default back handling; see onBackPressed.
     */
    private var backPressedListener: (() -> Unit)? = null

    /**
     * Pixel sizes read once from resources and reused for the button margins.
     */
    val dp16: Int
    val dp20: Int

    init {
        root = View.inflate(context, R.layout.calsalio_dialog, null)

        contentView = root.findViewById(R.id.spar_dialog_content)
        topImageView = root.findViewById(R.id.calsalio_dialog_top_image)
        titleView = root.findViewById(R.id.calsalio_dialog_title)
        descriptionView = root.findViewById(R.id.calsalio_dialog_description)
        buttonsContainer = root.findViewById(R.id.spar_dialog_buttonsContainer)
        backButtonView = root.findViewById(R.id.back_button)

        dp16 = context.resources.getDimensionPixelSize(R.dimen.dp16)
        dp20 = context.resources.getDimensionPixelSize(R.dimen.dp20)

        // setOnShowListener keeps a single listener, so a later call by a caller would replace
        // ScanGoShowListener.
        setContentView(root)
        setOnShowListener(ScanGoShowListener(this))

        // A null resource leaves the image view as the layout defines it.
        setTopImageSrc(topImageRes)

        // A blank title such as "   " hides the view, although the text is still assigned.
        titleView.isVisible = !title.isNullOrBlank()
        titleView.text = title
        // The fallback applies only to null; the builder passes Gravity.LEFT unless a caller
        // changes it.
        titleView.gravity = titleGravity ?: Gravity.LEFT
        titleAppearance?.let { titleView.setTextAppearance(it) }
        titleColorRes?.let { titleView.setTextColor(ContextCompat.getColor(context, it)) }

        descriptionView.isVisible = !description.isNullOrBlank()
        descriptionView.text = description
        descriptionView.gravity = descriptionGravity ?: Gravity.LEFT
        descriptionAppearance?.let { descriptionView.setTextAppearance(it) }
        descriptionColorRes?.let { descriptionView.setTextColor(ContextCompat.getColor(context, it)) }

        // listPadding is read as left, top, right, bottom; the builder always stores four values,
        // so the indexes 0 to 3 stay in range.
        models?.let { models ->
            val epoxyRecycler = EpoxyRecyclerView(context)
            epoxyRecycler.setPadding(
                listPadding[0],
                listPadding[1],
                listPadding[2],
                listPadding[3]
            )
            epoxyRecycler.id = View.generateViewId()
            epoxyRecycler.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            epoxyRecycler.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            epoxyRecycler.setModels(models)

            // The list is added before any inflated layout, so it becomes child 0, which is where
            // setModels looks for it.
            contentView.addView(epoxyRecycler)
        }

        // Builder.setContent clears the other kind of content, so a built dialog has either the
        // list or this layout, never both.
        contentLayoutRes?.let { contentRes ->
            val inflater = LayoutInflater.from(context)
            // Passing contentView as the parent gives the view FrameLayout params, and
            // attachToRoot false leaves the adding to the next lines.
            val view = inflater.inflate(contentRes, contentView, false)
            view.id = View.generateViewId()
            contentView.addView(view)
        }

        // With one button or none, the container keeps the orientation from the layout file and
        // buttonsOrientation is ignored.
        val bothButtonsAdded = positiveButtonPair != null && negativeButtonPair != null

        if (bothButtonsAdded) {
            buttonsContainer.orientation = buttonsOrientation
        }

        // With both buttons side by side the inner gap is dp6 on each button, giving positive
        // margins (dp16, dp20, dp6, 0) and negative (dp6, dp20, dp16, 0); in every other case both
        // sides use dp16.
        val sideMargin = if (bothButtonsAdded && buttonsOrientation == LinearLayout.HORIZONTAL)
            context.resources.getDimensionPixelSize(R.dimen.dp6)
        else {
            dp16
        }

        // The positive button is created first, so createButton adds it to the container first,
        // and it must exist before the negative block reads positiveButton.
        positiveButton = positiveButtonPair?.let { (title, listener) ->
            val buttonStyle = if (buttonsOrientation == LinearLayout.VERTICAL)
                R.attr.progressButtonStyleSolid
            else R.attr.progressButtonStyleFaded

            createButton(title, listener, buttonStyle, positiveButtonIcon)
                .apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.dp48),
                        1f
                    )
                        .also {
                            it.setMargins(
                                dp16,
                                dp20,
                                sideMargin,
                                0
                            )
                        }
                }
        }

        negativeButton = negativeButtonPair?.let { (title, listener) ->
            val buttonStyle = if (buttonsOrientation == LinearLayout.VERTICAL)
                R.attr.progressButtonStyleFaded
            else R.attr.progressButtonStyleSolid

            createButton(title, listener, buttonStyle, negativeButtonIcon)
                .apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.dp48),
                        1f
                    )
                        .also {
                            // The top margin drops to dp12 only in a vertical stack where
                            // positiveButton.isNull() is false, giving a tighter gap under the
                            // positive button; otherwise it is dp20.
                            it.setMargins(
                                sideMargin,
                                if (positiveButton.isNull() || buttonsOrientation == LinearLayout.HORIZONTAL)
                                    dp20 else context.resources.getDimensionPixelSize(R.dimen.dp12),
                                dp16,
                                0
                            )
                        }
                }
        }

        // Visibility follows isNotNull() on the listener, and the same listener, null included, is
        // set as the click handler.
        backButtonView.isVisible = backButtonClickListener.isNotNull()
        backButtonView.setOnClickListener(backButtonClickListener)
    }

    /**
     * Replaces the single existing button with a new one using the solid style when positive is
     * true and faded otherwise; require throws IllegalArgumentException when the container holds
     * zero or two children.
     */
    fun changeButton(positive: Boolean, title: String, clickListener: View.OnClickListener?) {
        require(buttonsContainer.childCount == 1) { "Dialog with 1 button required" }
        val buttonStyle = if (positive)
            R.attr.progressButtonStyleSolid
        else R.attr.progressButtonStyleFaded

        // The old view leaves the container, but positiveButton and negativeButton still point to
        // it, so showProgress or hideProgress called with them affects a view that is no longer
        // displayed.
        buttonsContainer.removeAllViews()

        if (positive) {
            createButton(title, clickListener, buttonStyle)
                .apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.dp48)
                        ).also {
                            it.setMargins(
                                dp16,
                                dp20,
                                dp16,
                                0
                            )
                        }
                }

        } else {
            createButton(title, clickListener, buttonStyle)
                .apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.dp48)
                        ).also {
                            it.setMargins(
                                dp16,
                                dp20,
                                dp16,
                                0
                            )
                        }
                }
        }
    }

    /**
     * Besides building the button, this adds it to buttonsContainer, so the order of calls sets
     * the order of the buttons on screen.
     */
    private fun createButton(
        title: String,
        clickListener: View.OnClickListener?,
        buttonStyle: Int,
        iconRes: Int? = null
    ) =
        ScanAndGoProgressButton(context, null, buttonStyle).apply {
            id = View.generateViewId()
            text = title
            icon = iconRes
            setOnClickListener(clickListener)
            buttonsContainer.addView(this)
        }

    /**
     * Only clears the button's progress flag; the dialog keeps no record of which button is busy.
     */
    fun hideProgress(button: ScanAndGoProgressButton) {
        button.showProgress = false
    }

    /**
     * A set listener runs instead of super.onBackPressed(), so back then does not dismiss the
     * dialog; invoking it yields Unit, which is non-null, so run only executes when no listener is
     * set.
     */
    override fun onBackPressed() {
        backPressedListener?.let { it() } ?: run {
            super.onBackPressed()
        }
    }

    /**
     * Visibility is left as init set it, so text given here stays hidden if the dialog was built
     * without a description.
     */
    fun setDescription(description: String) {
        descriptionView.text = description
    }

    /**
     * Throws IllegalStateException when there is no content, and again, through error(), when
     * child 0 is an inflated layout rather than the list.
     */
    fun setModels(models: List<EpoxyModel<*>>) {
        check(contentView.childCount >= 1) { "Try to set models via builder first" }
        val view = contentView.getChildAt(0)
        (view as? EpoxyRecyclerView)?.setModels(models)
            ?: error("Cannot set models because content not RecyclerView")
    }

    /**
     * Visibility follows isNotNull() here, not the blank check used in init.
     */
    fun setTitle(title: String?) {
        titleView.isVisible = title.isNotNull()
        titleView.text = title
    }

    /**
     * Visibility and listener are set separately, so the button can be shown with a null listener.
     */
    fun setupBackButton(isVisible: Boolean, listener: View.OnClickListener?) {
        backButtonView.isVisible = isVisible
        backButtonView.setOnClickListener(listener)
    }

    fun showProgress(button: ScanAndGoProgressButton) {
        button.showProgress = true
    }

    /**
     * Called by TimerRX a few seconds after an error sheet was shown: the error sheet closes itself.
     */
    fun onScanError() {
        dismiss()
    }

    /**
     * Passing null restores the default back behaviour in onBackPressed.
     */
    fun onBackPressedListener(listener: (() -> Unit)?) {
        backPressedListener = listener
    }

    /**
     * Uses the BottomSheetBehavior that BottomSheetDialog provides to open the sheet at full
     * height.
     */
    fun setExpanded() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setTopImageSrc(res: Int?) {
        res?.let { topImageView.setImageResource(it) }
    }

    /**
     * Collects settings in mutable fields; each setter returns this for chaining, and each build()
     * makes a new dialog from the current values.
     */
    class Builder(private val context: Context) {
        private var topImageRes: Int? = null
        private var titleText: String? = null
        private var titleGravity: Int? = Gravity.LEFT
        /**
         * Default text appearances that init applies unless a setter replaces them.
         */
        private var titleAppearance: Int? = R.style.TextAppearance_AppTheme_MuseoSansCyrl_H20_Bold
        private var titleColorRes: Int? = null

        private var descriptionText: CharSequence? = null
        private var descriptionGravity: Int? = Gravity.LEFT
        private var descriptionAppearance: Int? = R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15
        private var descriptionColorRes: Int? = null

        private var positiveButtonPair: Pair<String, View.OnClickListener?>? = null
        private var positiveButtonIcon: Int? = null
        private var negativeButtonPair: Pair<String, View.OnClickListener?>? = null
        private var negativeButtonIcon: Int? = null

        /**
         * Vertical by default, which gives the positive button the solid style.
         */
        private var buttonsOrientation = LinearLayout.VERTICAL

        private var models: List<EpoxyModel<*>>? = null

        private var contentLayoutRes: Int? = null

        private var listPadding: IntArray
        private var backButtonClickListener: View.OnClickListener? = null

        /**
         * By default the list gets dp16 horizontal padding and no vertical padding.
         */
        init {
            val dp16 = context.resources.getDimensionPixelSize(R.dimen.dp16)
            listPadding = intArrayOf(dp16, 0, dp16, 0)
        }

        fun setTopImageSrc(res: Int?): Builder {
            topImageRes = res
            return this
        }

        fun setTitle(title: String?): Builder {
            this.titleText = title
            return this
        }

        fun setTitleAlignment(gravity: Int): Builder {
            this.titleGravity = gravity
            return this
        }

        fun setTitleTextFontColorRes(colorRes: Int): Builder {
            this.titleColorRes = colorRes
            return this
        }

        fun setTitleTextFontAppearance(res: Int): Builder {
            this.titleAppearance = res
            return this
        }

        fun setDescription(description: CharSequence): Builder {
            this.descriptionText = description
            return this
        }

        fun setDescriptionAlignment(gravity: Int): Builder {
            this.descriptionGravity = gravity
            return this
        }

        fun setDescriptionTextFontColorRes(colorRes: Int): Builder {
            this.descriptionColorRes = colorRes
            return this
        }

        fun setDescriptionFontAppearance(res: Int): Builder {
            this.descriptionAppearance = res
            return this
        }

        fun setButtonOrientation(orientation: Int): Builder {
            this.buttonsOrientation = orientation
            return this
        }

        /**
         * The string resource is resolved right away with the builder's context and stored with
         * its listener as one pair.
         */
        fun setPositiveButton(
            @StringRes positiveButtonTitleRes: Int,
            clickListener: View.OnClickListener?
        ): Builder {
            this.positiveButtonPair = context.getString(positiveButtonTitleRes) to clickListener
            return this
        }

        fun setPositiveBtnImgSrc(res: Int?): Builder {
            this.positiveButtonIcon = res
            return this
        }

        /**
         * Calling either overload again replaces the earlier pair, so at most one positive button
         * is kept.
         */
        fun setPositiveButton(
            positiveButtonTitle: String,
            clickListener: View.OnClickListener?
        ): Builder {
            this.positiveButtonPair = positiveButtonTitle to clickListener
            return this
        }

        fun setNegativeButton(
            @StringRes negativeButtonTitleRes: Int,
            clickListener: View.OnClickListener?
        ): Builder {
            this.negativeButtonPair = context.getString(negativeButtonTitleRes) to clickListener
            return this
        }

        fun setNegativeBtnImgSrc(res: Int?): Builder {
            this.negativeButtonIcon = res
            return this
        }

        fun setNegativeButton(
            negativeButtonTitle: String,
            clickListener: View.OnClickListener?
        ): Builder {
            this.negativeButtonPair = negativeButtonTitle to clickListener
            return this
        }

        /**
         * Clears contentLayoutRes so that only the list is added in init.
         */
        fun setContent(models: List<EpoxyModel<*>>): Builder {
            this.models = models
            this.contentLayoutRes = null
            return this
        }

        /**
         * Clears models, so a dialog built this way makes setModels fail.
         */
        fun setContent(@LayoutRes viewRes: Int): Builder {
            this.contentLayoutRes = viewRes
            this.models = null
            return this
        }

        /**
         * Replaces the dp16 default from init; the values are applied to the list as padding in
         * pixels.
         */
        fun setListPadding(left: Int, top: Int, right: Int, bottom: Int): Builder {
            listPadding = intArrayOf(left, top, right, bottom)
            return this
        }

        fun setBackButtonClickListener(listener: View.OnClickListener?) = apply {
            this.backButtonClickListener = listener
        }

        /**
         * Title and description are passed by name; the rest follow the constructor's parameter
         * order.
         */
        fun build(): ScanGoBottomSheetDialog {
            return ScanGoBottomSheetDialog(
                context,
                topImageRes,
                title = titleText,
                titleGravity,
                titleAppearance,
                titleColorRes,
                description = descriptionText,
                descriptionGravity,
                descriptionAppearance,
                descriptionColorRes,
                positiveButtonPair = positiveButtonPair,
                positiveButtonIcon = positiveButtonIcon,
                negativeButtonPair = negativeButtonPair,
                negativeButtonIcon = negativeButtonIcon,
                buttonsOrientation,
                models,
                contentLayoutRes,
                listPadding,
                backButtonClickListener
            )
        }
    }
}
