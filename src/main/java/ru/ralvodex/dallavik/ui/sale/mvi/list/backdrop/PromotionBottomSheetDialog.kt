/*
 * Bottom sheet dialog that shows a promotion built from Backdrop parts. Everything is set up in
 * the constructor: the layout is inflated and set as content, the three required text elements are
 * styled through the private extensions at the end of this file, and the header background is
 * loaded with Picasso. The suggestion block and footer button appear only when their arguments are
 * non-null. The full-expansion callback is attached once the dialog is shown.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.backdrop

import android.content.Context
import android.text.Html
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import ru.ralvodex.base.core.util.getColor
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.PromotionBackdropBinding

class PromotionBottomSheetDialog(
    context: Context,
    header: Backdrop.Element,
    headerBackground: String,
    label: Backdrop.Element,
    description: Backdrop.Element,
    suggestion: Backdrop.Suggestion?,
    button: Backdrop.Button?,
    buttonListener: View.OnClickListener? = null
) : BottomSheetDialog(context) {

    companion object {
        const val NO_FLAGS = 0
    }

    init {
        val binding = PromotionBackdropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered on show rather than here, so the callback is added to the behavior of the
        // sheet that is actually displayed.
        setOnShowListener { behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior)) }
        binding.header.setElement(header)
        binding.label.setElement(label)
        binding.description.setElement(description)
        // The placeholder shows while the image loads, and the error drawable replaces it if the
        // load fails.
        Picasso.get()
            .load(headerBackground.blankToNull())
            .placeholder(R.drawable.ic_sale_set_error_background)
            .error(R.drawable.promotion_backdrop_icon)
            .into(binding.imageBackground)

        // Visibility is set before filling, so a null suggestion leaves the block hidden and its
        // views untouched.
        binding.suggestionContent.visibility = if (suggestion.isNotNull()) View.VISIBLE else View.GONE
        suggestion?.let {
            Picasso.get()
                .load(it.leftIcon.blankToNull())
                .placeholder(R.drawable.ic_fyi)
                .error(R.drawable.ic_fyi)
                .into(binding.suggestionIcon)
            binding.suggestionText.apply {
                setTextColor(getColor(it.text.textColor))
                applyTextAppearance(it.text.type)
                // Unlike the other elements, suggestion text is parsed as HTML, so markup in the
                // value becomes styled spans.
                text = Html.fromHtml(
                    it.text.value, Html.FROM_HTML_MODE_COMPACT
                )
            }
        }
        // The footer is shown for any non-null button, even when buttonListener is null.
        binding.footer.visibility = if (button.isNotNull()) View.VISIBLE else View.GONE
        button?.let {
            binding.footer.apply {
                text = it.text.value
                setTextColor(getColor(it.text.textColor))
                setOnClickListener(buttonListener)
            }
        }
    }
}

/**
 * A null type returns early and keeps the view's current appearance; SHORT_TEXT and TEXT share one
 * style.
 */
private fun MaterialTextView.applyTextAppearance(type: Backdrop.TextType?) {
    val textAppearance = when (type) {
        null -> return
        Backdrop.TextType.TITLE -> R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26
        Backdrop.TextType.SHORT_TEXT,
        Backdrop.TextType.TEXT -> R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15
    }
    setTextAppearance(textAppearance)
}

/**
 * Color is set before the text appearance is applied.
 */
private fun MaterialTextView.setElement(element: Backdrop.Element) {
    text = element.value
    setTextColor(getColor(element.textColor))
    applyTextAppearance(element.type)
}
