/*
 * An Epoxy card row for a progress banner, with a title, a percent and a description over a
 * background image loaded with Picasso. Each text setter goes through bindStyledText, which hides
 * the view for null, applies the color when it parses, and picks size and weight from the
 * ProgressStyledText subtype. The card gets 8dp rounded corners and no elevation once, in init.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.ProgressStyledText
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ModelProgressBannerBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : CardView(context, attrs, defStyleInt) {

    val binding = ModelProgressBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        radius = resources.getDimension(R.dimen.dp8)
        cardElevation = 0.0f
    }

    @ModelProp
    fun setTitle(title: ProgressStyledText?) {
        bindStyledText(binding.title, title)
    }

    @ModelProp
    fun setPercent(percent: ProgressStyledText?) {
        bindStyledText(binding.percent, percent)
    }

    @ModelProp
    fun setDescription(description: ProgressStyledText?) {
        bindStyledText(binding.description, description)
    }

    @ModelProp
    fun setBannerBackground(text: String) {
        // A blank string reaches Picasso as null instead of an empty path, so no image request is
        // made for it.
        Picasso.get().load(text.blankToNull()).into(binding.backgroundImage)
    }

    companion object {
        /**
         * Visibility is set before the null return, so null leaves the view GONE with its old text
         * and color untouched, and any non-null text makes a recycled view VISIBLE again.
         */
        private fun bindStyledText(textView: MaterialTextView, text: ProgressStyledText?) {
            textView.visibility = if (text.isNotNull()) View.VISIBLE else View.GONE
            if (text == null) return

            // an unparsable color keeps the current text color
            val color = try {
                Color.parseColor(text.color)
            } catch (e: Exception) {
                null
            }
            if (color != null) {
                textView.setTextColor(color)
            }

            // Bold and Medium both make the whole string bold and differ only in size, 40sp
            // against 15sp; Regular sets plain 12sp text. The span covers 0 to value.length with
            // EXCLUSIVE_EXCLUSIVE, so for a five-letter value it covers characters 0 to 4.
            when (text) {
                is ProgressStyledText.Bold -> {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
                    val styledText = SpannableString(text.value).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            text.value.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    textView.text = styledText
                }
                is ProgressStyledText.Medium -> {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    val styledText = SpannableString(text.value).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            text.value.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    textView.text = styledText
                }
                is ProgressStyledText.Regular -> {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textView.text = text.value
                }
            }
        }
    }

}
