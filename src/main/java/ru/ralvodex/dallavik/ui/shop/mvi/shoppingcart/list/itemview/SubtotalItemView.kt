/*
 * Shows the cart subtotal text as an Epoxy model generated from this view, spanning full width.
 * The binding inflates its layout into this horizontal LinearLayout, which gets equal dp16 padding
 * on every side and the colorBackground color.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemTotalPriceBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SubtotalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    val binding: ItemTotalPriceBinding =
        ItemTotalPriceBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        resources.getDimensionPixelOffset(R.dimen.dp16).let {
            setPadding(it, it, it, it)
        }
        setBackgroundResource(R.color.colorBackground)
    }

    @ModelProp
    fun setSubtotal(subtotal: String) {
        // The text is set as given, with no formatting here.
        binding.itemTotalPriceSubtotal.text = subtotal
    }
}
