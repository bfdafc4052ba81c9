/*
 * Shows a row of two texts, leftText and rigtText, in a padded FrameLayout; Epoxy sets both texts
 * and can push both down by one top margin taken from a dimension resource.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ProductRatingDetailsSumBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class ProductRatingDetailsSumModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated before init runs, since property initializers and init blocks execute in
     * declaration order.
     */
    private val binding = ProductRatingDetailsSumBinding.inflate(LayoutInflater.from(context), this)

    init {
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp12)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp16)
        // Arguments run left, top, right, bottom: left and bottom get the dp16 size, top and right
        // the dp12 one.
        setPadding(
            horizontalPadding,
            verticalPadding,
            verticalPadding,
            horizontalPadding,
        )
    }

    @TextProp
    fun setLeftText(text: CharSequence?) {
        binding.leftText.text = text
    }

    @TextProp
    fun setRightText(text: CharSequence?) {
        binding.rigtText.text = text
    }

    @ModelProp
    fun setUpdatePaddingTop(@DimenRes dimenRes: Int?) {
        // Null changes nothing, so a margin set by an earlier bind stays on a reused view.
        if (dimenRes != null) {
            (binding.leftText.layoutParams as LayoutParams).let { layoutParams ->
                val margin = resources.getDimensionPixelSize(dimenRes)
                // Only the top margin changes: an 8dp resource at density 2 gives 16px, and left,
                // right and bottom stay as they were.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    margin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin,
                )
            }

            (binding.rigtText.layoutParams as LayoutParams).let { layoutParams ->
                val margin = resources.getDimensionPixelSize(dimenRes)
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    margin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin,
                )
            }
        }
    }
}
