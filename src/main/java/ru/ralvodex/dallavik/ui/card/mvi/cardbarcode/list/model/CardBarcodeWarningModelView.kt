/*
 * Shows a warning message in a rounded, gray-tinted frame and inflates its layout binding into
 * itself. Epoxy builds a model from this view. The bold and highlighted fragments are only stored
 * by their setters; their spans are applied when setText assigns the message, so those values must
 * be set before setText to affect that text. An orange foreground color marks the highlighted
 * fragment, then bold styling marks the bold one, each at its first case-insensitive match.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewCardBarcodeWarningModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CardBarcodeWarningModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    private val binding =
        ViewCardBarcodeWarningModelBinding.inflate(LayoutInflater.from(context), this)

    private var highlightedText: CharSequence? = null
    private var boldText: CharSequence? = null

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_15dp)
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.primary_gray_bg)
        )
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp8)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Styles the first case-insensitive match of sequence in the view's current text and writes
     * the text back as a SpannableString. For example, with text "Card is blocked" and sequence
     * "BLOCKED", the match starts at 8 and the span covers 8 to 15. With no match, the text stays
     * unchanged.
     */
    private fun applySpan(sequence: CharSequence, style: CharacterStyle) {
        val text = binding.warningText.text
        val highlightedTextStart = text.indexOf(sequence.toString(), ignoreCase = true)
        if (highlightedTextStart < 0) return
        val highlightedTextEnd = highlightedTextStart + sequence.length
        SpannableString(text)
            .apply {
                setSpan(
                    style,
                    highlightedTextStart,
                    highlightedTextEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            .let(binding.warningText::setText)
    }

    @TextProp
    fun setBoldText(text: CharSequence) {
        boldText = text
    }

    @TextProp
    fun setHighlightedText(text: CharSequence) {
        highlightedText = text
    }

    @TextProp
    fun setText(text: CharSequence) {
        binding.warningText.text = text
        // Highlighting runs before bold, and each applySpan call starts from the text the view
        // holds after the previous step.
        if (!highlightedText.isNullOrEmpty()) {
            val highlightedTextColor = ContextCompat.getColor(context, R.color.primary_orange_500)
            applySpan(highlightedText!!, ForegroundColorSpan(highlightedTextColor))
        }
        if (!boldText.isNullOrEmpty()) applySpan(boldText!!, StyleSpan(Typeface.BOLD))
    }
}
