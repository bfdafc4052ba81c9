/*
 * Builds a bottom sheet dialog whose layout is assembled once, in the constructor, from values
 * gathered by the nested Builder. The constructor inflates a fixed root layout and fills in the
 * title and description. It puts an Epoxy list and/or an inflated layout into the content frame.
 * It then appends an optional custom view and up to three ProgressButtons in the order custom,
 * info, positive, negative, taking styles and margins from the button orientation. After build,
 * the public setters only change views that already exist.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import app.mappers2.BottomSheetPeekListener
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.ProgressButton

class SparBottomSheetDialog
/**
 * Private, so instances come only from Builder.build; each button arrives as a title paired with
 * an optional listener.
 */
private constructor(
    context: Context,
    title: CharSequence?,
    description: CharSequence?,
    infoButtonPair: Pair<CharSequence, View.OnClickListener?>?,
    positiveButtonPair: Pair<CharSequence, View.OnClickListener?>?,
    negativeButtonPair: Pair<CharSequence, View.OnClickListener?>?,
    @RecyclerView.Orientation buttonOrientation: Int,
    models: List<EpoxyModel<*>>?,
    customButton: ViewGroup?,
    @LayoutRes contentRes: Int?,
    @DimenRes contentHeight: Int?,
    listPadding: IntArray,
    backButtonListener: View.OnClickListener?
) : BottomSheetDialog(context) {

    // Inflated with no parent; every view field below is looked up in this tree, and init passes
    // it to setContentView.
    internal val root: View = View.inflate(context, R.layout.dialog_spar_bottom_sheet, null)
    private val content: FrameLayout = root.findViewById(R.id.spar_dialog_content)
    private val titleView: MaterialTextView = root.findViewById(R.id.spar_dialog_title)
    private val descriptionView: MaterialTextView = root.findViewById(R.id.spar_dialog_description)
    private val buttonsContainer: LinearLayout = root.findViewById(R.id.spar_dialog_buttonsContainer)
    private val backButton: MaterialTextView = root.findViewById(R.id.back_button)

    // When set, back presses call only this lambda, so back does not dismiss the dialog unless the
    // lambda does so.
    private var backPressedListener: (() -> Unit)? = null

    // Assigned once in init: the created positive button, or null when none was configured.
    val positiveButton: ProgressButton?

    init {
        val dp12 = context.resources.getDimensionPixelSize(R.dimen.dp12)
        val dp16 = context.resources.getDimensionPixelSize(R.dimen.dp16)
        val dp20 = context.resources.getDimensionPixelSize(R.dimen.dp20)

        setContentView(root)

        setOnShowListener(BottomSheetPeekListener(this))

        // Hidden for null or blank text here, whereas setTitle below checks only for null.
        titleView.isVisible = !title.isNullOrBlank()
        titleView.text = title

        descriptionView.isVisible = !description.isNullOrBlank()
        descriptionView.text = description

        // contentHeight is a dimension resource id, resolved to pixels here; the cast requires the
        // content frame's parent in the layout to be a ConstraintLayout.
        if (contentHeight != null) {
            val lp = content.layoutParams as ConstraintLayout.LayoutParams
            lp.height = context.resources.getDimensionPixelSize(contentHeight)
            content.layoutParams = lp
        }

        if (models != null) {
            val list = EpoxyRecyclerView(context).apply {
                // listPadding is read as left, top, right, bottom, so it needs at least four
                // entries.
                setPadding(
                    listPadding[0],
                    listPadding[1],
                    listPadding[2],
                    listPadding[3]
                )
                id = View.generateViewId()
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                setModels(models)
            }
            // Added first, so when models are given the list is child 0 of content, which
            // setModels depends on.
            content.addView(list)
        }

        // Through the Builder, models and contentRes are never both set, because each setContent
        // overload clears the other.
        if (contentRes != null) {
            val contentView =
                LayoutInflater.from(context).inflate(
                    contentRes,
                    content,
                    false
                )
            contentView.id = View.generateViewId()
            content.addView(contentView)
        }

        val buttonHorizontalPadding: Int
        // The given orientation is applied only when both positive and negative buttons exist;
        // otherwise the container keeps its layout orientation.
        val hasDoubleButtons = positiveButtonPair != null && negativeButtonPair != null

        if (hasDoubleButtons) {
            buttonsContainer.orientation = buttonOrientation
        }

        // A horizontal pair narrows the facing margins: the positive button's right margin and the
        // negative button's left margin are both 6dp, a 12dp gap, while the outer edges stay 16dp.
        // Every other case uses 16dp.
        if (hasDoubleButtons && buttonOrientation == RecyclerView.HORIZONTAL) {
            buttonHorizontalPadding = context.resources.getDimensionPixelSize(R.dimen.dp6)
        } else {
            buttonHorizontalPadding = dp16
        }

        // Added before any ProgressButton, so it sits first in the container, with 16dp margins
        // left, top and right and none below.
        if (customButton != null) {
            customButton.id = View.generateViewId()
            buttonsContainer.addView(customButton)
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).let {
                it.setMargins(dp16, dp16, dp16, 0)
                customButton.layoutParams = it
            }
        }

        // Styled opposite to the positive button: faded when vertical, solid otherwise. As the
        // first ProgressButton it gets a 20dp top margin.
        if (infoButtonPair != null) {
            val infoButton =
                createButton(infoButtonPair.first, infoButtonPair.second, if (buttonOrientation == RecyclerView.VERTICAL) R.attr.progressButtonStyleFaded else R.attr.progressButtonStyleSolid)
            // Fixed 48dp height; weight 1f lets buttons share a horizontal row equally.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                infoButton.resources.getDimensionPixelSize(R.dimen.dp48),
                1f
            )
            lp.setMargins(dp16, dp20, buttonHorizontalPadding, 0)
            infoButton.layoutParams = lp
        }

        if (positiveButtonPair != null) {
            // Solid when vertical, faded when horizontal; the top margin is 20dp with no info
            // button above, otherwise 12dp.
            val positiveButton = createButton(positiveButtonPair.first, positiveButtonPair.second, if (buttonOrientation == RecyclerView.VERTICAL) R.attr.progressButtonStyleSolid else R.attr.progressButtonStyleFaded)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                positiveButton.resources.getDimensionPixelSize(R.dimen.dp48),
                1f
            )
            lp.setMargins(dp16, if (infoButtonPair.isNull()) dp20 else dp12, buttonHorizontalPadding, 0)
            positiveButton.layoutParams = lp
            this.positiveButton = positiveButton
        } else {
            this.positiveButton = null
        }

        if (negativeButtonPair != null) {
            val negativeButton = createButton(negativeButtonPair.first, negativeButtonPair.second, if (buttonOrientation == RecyclerView.VERTICAL) R.attr.progressButtonStyleFaded else R.attr.progressButtonStyleSolid)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                negativeButton.resources.getDimensionPixelSize(R.dimen.dp48),
                1f
            )
            // This reads the positiveButton property set above. The margin is 20dp when there is
            // no positive button or the row is horizontal, since the negative button then sits
            // beside it, and 12dp when stacked below it.
            lp.setMargins(buttonHorizontalPadding,
                if (positiveButton.isNull() || buttonOrientation == RecyclerView.HORIZONTAL) dp20 else dp12,
                dp16, 0)
            negativeButton.layoutParams = lp
        }

        // Shown only when the Builder received a listener.
        backButton.isVisible = backButtonListener.isNotNull()
        backButton.setOnClickListener(backButtonListener)
    }

    // The button adds itself to buttonsContainer, so the order of these calls in init is the
    // on-screen order; the caller sets layout params afterwards.
    private fun createButton(
        buttonTitle: CharSequence,
        clickListener: View.OnClickListener?,
        @AttrRes styleRes: Int
    ): ProgressButton {
        return ProgressButton(context, null, styleRes).apply {
            id = View.generateViewId()
            text = buttonTitle
            setOnClickListener(clickListener)
            buttonsContainer.addView(this)
        }
    }

    // Default back handling runs only when no listener is registered.
    override fun onBackPressed() {
        when (val listener = backPressedListener) {
            null -> super.onBackPressed()
            else -> listener()
        }
    }

    fun onBackPressedListener(listener: (() -> Unit)?) {
        backPressedListener = listener
    }

    // Requires a dialog built with setContent(models), so that child 0 of content is the list. A
    // dialog built with a layout resource or with no content fails a check and throws
    // IllegalStateException.
    fun setModels(models: List<EpoxyModel<*>>) {
        check(content.childCount >= 1) { "Try to set models via builder first" }
        val visibleContent = content.getChildAt(0)
        check(visibleContent is EpoxyRecyclerView) { "Cannot set models because content not RecyclerView" }
        visibleContent.setModels(models)
    }

    // An empty string keeps the title visible, unlike the blank check in init.
    fun setTitle(title: String?) {
        titleView.isVisible = title.isNotNull()
        titleView.text = title
    }

    // Visibility is left unchanged, so a dialog built without a description keeps this view
    // hidden.
    fun setDescription(description: CharSequence) {
        descriptionView.text = description
    }

    fun setExpanded() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setupBackButton(isVisible: Boolean, listener: View.OnClickListener?) {
        backButton.isVisible = isVisible
        backButton.setOnClickListener(listener)
    }

    fun getContent(): ViewGroup = content

    // Settings go through chaining setters; the properties are readable, but only listPadding can
    // be assigned directly. build passes the current values to the private constructor.
    class Builder(
        private val context: Context
    ) {
        var title: CharSequence? = null
            private set

        var description: CharSequence? = null
            private set

        var infoButton: Pair<CharSequence, View.OnClickListener?>? = null
            private set

        var positiveButton: Pair<CharSequence, View.OnClickListener?>? = null
            private set

        var negativeButton: Pair<CharSequence, View.OnClickListener?>? = null
            private set

        @RecyclerView.Orientation
        var buttonOrientation = RecyclerView.VERTICAL
            private set

        var models: List<EpoxyModel<*>>? = null
            private set

        var customButton: ViewGroup? = null
            private set

        @LayoutRes
        var contentRes: Int? = null
            private set

        @DimenRes
        var contentHeight: Int? = null
            private set

        var backButtonListener: View.OnClickListener? = null
            private set

        /**
         * Padding for content recycler list.
         */
        var listPadding: IntArray = IntArray(4).also {
            // Pixel values in left, top, right, bottom order: 16dp on both sides, zero on top and
            // bottom.
            val padding = context.resources.getDimensionPixelSize(R.dimen.dp16)
            it[0] = padding
            it[2] = padding
        }

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setDescription(description: CharSequence) = apply { this.description = description }
        fun setInfoButton(infoButtonTitle: CharSequence, clickListener: View.OnClickListener?) = apply { infoButton = infoButtonTitle to clickListener }
        /**
         * The resource overloads resolve the title at once with the Builder's context.
         */
        fun setPositiveButton(@StringRes positiveButtonTitleRes: Int, clickListener: View.OnClickListener?) = apply { positiveButton = context.getString(positiveButtonTitleRes) to clickListener }
        fun setPositiveButton(positiveButtonTitle: CharSequence, clickListener: View.OnClickListener?) = apply { positiveButton = positiveButtonTitle to clickListener }
        fun setNegativeButton(@StringRes negativeButtonTitleRes: Int, clickListener: View.OnClickListener?) = apply { negativeButton = context.getString(negativeButtonTitleRes) to clickListener }
        fun setNegativeButton(negativeButtonTitle: CharSequence, clickListener: View.OnClickListener?) = apply { negativeButton = negativeButtonTitle to clickListener }
        /**
         * The two setContent overloads exclude each other, so whichever is called last wins.
         */
        fun setContent(models: List<EpoxyModel<*>>) = apply { this.models = models
            contentRes = null }
        fun setContent(@LayoutRes viewRes: Int) = apply { this.contentRes = viewRes
            models = null }
        fun setContentHeight(@DimenRes height: Int) = apply { this.contentHeight = height }
        fun setButtonOrientation(@RecyclerView.Orientation orientation: Int) = apply { buttonOrientation = orientation }
        fun setCustomButton(customButton: ViewGroup) = apply { this.customButton = customButton }
        fun setListPadding(left: Int, top: Int, right: Int, bottom: Int) = apply {
            listPadding = IntArray(4).also {
                it[0] = left
                it[1] = top
                it[2] = right
                it[3] = bottom
            }
        }
        fun setBackButtonClickListener(listener: View.OnClickListener?) = apply { backButtonListener = listener }

        fun build() = SparBottomSheetDialog(context, title, description, infoButton, positiveButton, negativeButton, buttonOrientation, models, customButton, contentRes, contentHeight, listPadding, backButtonListener)
    }
}
