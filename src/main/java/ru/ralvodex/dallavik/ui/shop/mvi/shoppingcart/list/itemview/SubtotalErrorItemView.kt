/*
 * Shows the minimum-sum message for the cart as an Epoxy model generated from this view, at full
 * width and wrapped height. Its layout is inflated into this vertical LinearLayout, which gets
 * dp32 side padding and dp24 top and bottom padding.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemSubtotalErrorBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SubtotalErrorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    val binding: ItemSubtotalErrorBinding =
        ItemSubtotalErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        context.resources.getDimensionPixelOffset(R.dimen.dp32).let { paddingHorizontal ->
            context.resources.getDimensionPixelOffset(R.dimen.dp24).let { paddingVertical ->
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            }
        }
    }

    @ModelProp
    fun setMinSum(sum: String) {
        // sum is inserted as given as the format argument of the shopping_cart_min_amount string.
        binding.itemSubtotalErrorTitle.text = resources.getString(R.string.shopping_cart_min_amount, sum)
    }
}
