/*
 * Shows a horizontal subtotal row in an Epoxy list, with one text field filled from the
 * setSubtotal prop.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ItemSubtotalPriceBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemViewSubtotalPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ItemSubtotalPriceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = HORIZONTAL
    }

    @ModelProp
    fun setSubtotal(subtotal: String) {
        // The raw subtotal string is wrapped in the shared price_to_screen format, the same one
        // the final price row uses for its sum and total.
        binding.resultPrice.text = context.resources.getString(R.string.price_to_screen, subtotal)
    }
}
