/*
 * Builds a bottom-sheet dialog for ticket details. The Builder collects optional sections as
 * nullable pairs and triples, and build() passes them to the private constructor. Its init block
 * inflates the layout and fills each section. Plain views are shown or hidden depending on whether
 * their value was given. The header image, ticket info and notification live in ViewStubs, which
 * are inflated only when their data is present.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.view.ViewStub
import android.widget.CompoundButton

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView

import ratingdialog.PeekHeightOnShowListener

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.ProgressButton
import ru.ralvodex.dallavik.ui.core.utils.toColor

class SparTicketsDialog private constructor(
    context: Context,
    title: String?,
    description: CharSequence?,
    positiveButton: Pair<String, View.OnClickListener?>?,
    positiveButtonEnabled: Boolean,
    headerImageData: Triple<Int, Int?, Int?>?,
    headerImage: Pair<Int?, Bitmap?>?,
    ticketInfo: Triple<String, String?, String?>?,
    checkboxData: Triple<Boolean, String, CompoundButton.OnCheckedChangeListener?>?,
    notification: Triple<String?, Int?, Int?>?,
    tag: String?
) : BottomSheetDialog(context) {

    /**
     * Inflated with no parent and handed to setContentView in init; every section lookup below
     * goes through this view.
     */
    internal val root: View = View.inflate(context, R.layout.dialog_tickets, null)

    init {
        setContentView(root)

        val titleView = root.findViewById<MaterialTextView>(R.id.title)
        // Each text view is hidden unless the isNotNull check on its value passes, so an unset
        // title leaves no empty row.
        titleView.isVisible = title.isNotNull()
        titleView.text = title

        val descriptionView = root.findViewById<MaterialTextView>(R.id.description)
        descriptionView.isVisible = description.isNotNull()
        descriptionView.text = description

        val imageStub = root.findViewById<ViewStub>(R.id.image)
        // The header stub is inflated only when setHeaderImageData was called, and the header
        // image is applied inside this block, so setHeaderImage alone shows nothing. A bgRes of 0,
        // the builder default, clears the background.
        headerImageData?.let { (bg, padding, imageDimens) ->
            val view = imageStub.inflate()
            view?.apply {
                setBackgroundResource(bg)
                // The padding dimen resource is converted to pixels and applied equally on all
                // four sides of the header container.
                padding?.let { dimens ->
                    val dimensPx = context.resources.getDimensionPixelSize(dimens)
                    setPadding(dimensPx, dimensPx, dimensPx, dimensPx)
                }
                headerImage?.apply {
                    val (imageRes, imageBitmap) = this
                    val imageContent = findViewById<AppCompatImageView>(R.id.image_content)
                    imageDimens?.let { dimens ->
                        val dimensPx = context.resources.getDimensionPixelSize(dimens)
                        imageContent.setPadding(dimensPx, dimensPx, dimensPx, dimensPx)
                    }
                    // The resource is set first and the bitmap after, so when both are given the
                    // bitmap is what ends up displayed.
                    imageRes?.let { imageContent.setImageResource(it) }
                    imageBitmap?.let { imageContent.setImageBitmap(it) }
                }
            }
        }

        ticketInfo?.apply {
            val (validityTerm, discountTitle, discountValue) = this

            val ticketInfoStub = root.findViewById<ViewStub>(R.id.ticket_info)
            // A ViewStub can be inflated only once; init runs once per dialog, so each stub here
            // is inflated at most once.
            val ticketInfoView = ticketInfoStub.inflate()

            val validityView = ticketInfoView.findViewById<MaterialTextView>(R.id.validity_value)
            validityView.text = validityTerm

            val discountTitleView = ticketInfoView.findViewById<MaterialTextView>(R.id.discount)
            val discountValueView = ticketInfoView.findViewById<MaterialTextView>(R.id.discount_value)
            val discountBarrier = ticketInfoView.findViewById<View>(R.id.barrier)

            // The discount row needs both strings: setTicketInfo("30 days", "Bonus", null) hides
            // the title, value and barrier together, so a half-filled row never appears.
            if (discountTitle != null && discountValue != null) {
                discountTitleView.isVisible = true
                discountValueView.isVisible = true
                discountBarrier.isVisible = true

                discountTitleView.text = discountTitle
                discountValueView.text = discountValue
            } else {
                discountTitleView.isVisible = false
                discountValueView.isVisible = false
                discountBarrier.isVisible = false
            }
        }

        val checkbox = root.findViewById<MaterialCheckBox>(R.id.checkbox)
        checkbox.isVisible = checkboxData.isNotNull()
        checkboxData?.apply {
            val (isChecked, checkboxTitle, onCheckedChangeListener) = this
            checkbox.text = checkboxTitle
            // The checked state is set before the listener is attached, so the caller's listener
            // is not called for the initial value.
            checkbox.isChecked = isChecked
            checkbox.setOnCheckedChangeListener(onCheckedChangeListener)

        }

        notification?.apply {
            val (text, icon, colorRes) = this
            val notificationStub = root.findViewById<ViewStub>(R.id.ticket_notification)
            // The cast requires the stub's layout to be a MaterialTextView; any other root view
            // throws ClassCastException here.
            val notificationInfoView = notificationStub.inflate() as MaterialTextView
            notificationInfoView.text = text
            // The icon goes at the start edge, with zero for the other three sides, meaning no
            // drawable there.
            icon?.let { notificationInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
            // The colour resource is resolved through context.toColor and applied as a
            // single-state tint over the notification background.
            colorRes?.let { notificationInfoView.backgroundTintList = ColorStateList.valueOf(context.toColor(it)) }
        }

        val button = root.findViewById<ProgressButton>(R.id.button)
        button.isVisible = positiveButton.isNotNull()
        positiveButton?.apply {
            val (buttonTitle, clickListener) = this
            button.text = buttonTitle
            button.setOnClickListener(clickListener)
        }
        // The enabled state is applied whether or not a button was configured. Only the String
        // overload of setPositiveButton changes it, so setPositiveButton("Buy", false, l) followed
        // by the resource overload still leaves the button disabled.
        button.isEnabled = positiveButtonEnabled

        val tagView = root.findViewById<MaterialTextView>(R.id.tag)
        tagView.isVisible = tag.isNotNull()
        tagView.text = tag

        // Attached after every section is filled, so it acts on the fully populated content when
        // the dialog is shown.
        setOnShowListener(PeekHeightOnShowListener(this, 1))
    }

    /**
     * Each setter overwrites its earlier value and returns the builder for chaining. Sections that
     * are never set stay null and end up hidden or uninflated.
     */
    class Builder(
        private val context: Context
    ) {

        private var title: String? = null
        private var description: CharSequence? = null
        private var positiveButton: Pair<String, View.OnClickListener?>? = null
        private var headerImageData: Triple<Int, Int?, Int?>? = null
        private var headerImage: Pair<Int?, Bitmap?>? = null
        private var ticketInfo: Triple<String, String?, String?>? = null
        private var checkboxData: Triple<Boolean, String, CompoundButton.OnCheckedChangeListener?>? = null
        private var notification: Triple<String?, Int?, Int?>? = null
        private var tag: String? = null

        /**
         * Defaults to true, so a button set through the resource overload, which never touches
         * this field, is enabled.
         */
        private var positiveButtonEnabled = true

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setDescription(description: CharSequence?): Builder {
            this.description = description
            return this
        }

        fun setPositiveButton(
            @StringRes
            positiveButtonTitleRes: Int,
            clickListener: View.OnClickListener?
        ): Builder {
            // The title string is resolved from the context right away, not when the dialog is
            // built.
            this.positiveButton = context.getString(positiveButtonTitleRes) to clickListener
            return this
        }

        fun setPositiveButton(
            positiveButtonTitle: String,
            positiveButtonIsEnabled: Boolean = true,
            clickListener: View.OnClickListener?
        ): Builder {
            this.positiveButton = positiveButtonTitle to clickListener
            this.positiveButtonEnabled = positiveButtonIsEnabled
            return this
        }

        fun setHeaderImage(
            @DrawableRes
            imageRes: Int? = null,
            image: Bitmap? = null
        ): Builder {
            // Stored as a pair even when both values are null; it takes effect only together with
            // setHeaderImageData.
            this.headerImage = imageRes to image
            return this
        }

        fun setHeaderImageData(
            @DrawableRes
            bgRes: Int = 0,
            @DimenRes
            contentPadding: Int? = null,
            @DimenRes
            imagePadding: Int? = null
        ): Builder {
            this.headerImageData = Triple(bgRes, contentPadding, imagePadding)
            return this
        }

        fun setTicketInfo(validity: String, bonusTitle: String?, bonusValue: String?): Builder {
            this.ticketInfo = Triple(validity, bonusTitle, bonusValue)
            return this
        }

        fun setCheckboxData(
            isChecked: Boolean,
            title: String,
            listener: CompoundButton.OnCheckedChangeListener?
        ): Builder {
            this.checkboxData = Triple(isChecked, title, listener)
            return this
        }

        fun setNotification(notification: Triple<String, Int, Int>): Builder {
            this.notification = notification
            return this
        }

        fun setNotification(
            notification: String?,
            @DrawableRes
            iconRes: Int?,
            @ColorRes
            bgTint: Int?
        ): Builder {
            this.notification = Triple(notification, iconRes, bgTint)
            return this
        }

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        /**
         * Each call creates a new dialog from the current fields, so one builder can produce
         * several dialogs sharing the same listeners.
         */
        fun build(): SparTicketsDialog {
            return SparTicketsDialog(
                context = context,
                title = title,
                description = description,
                positiveButton = positiveButton,
                positiveButtonEnabled = positiveButtonEnabled,
                headerImageData = headerImageData,
                headerImage = headerImage,
                ticketInfo = ticketInfo,
                checkboxData = checkboxData,
                notification = notification,
                tag = tag
            )
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
