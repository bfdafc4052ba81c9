/*
 * Shows an order's price breakdown as one Epoxy list row. The generated model calls setPrice,
 * which copies each field of an OrderComponentUi.Price into its own text view in the inflated
 * layout.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemOrderPriceBinding
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderPriceModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this ConstraintLayout
     * rather than returning a separate root.
     */
    private val binding = ItemOrderPriceBinding
        .inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setPrice(price: OrderComponentUi.Price) {
        // Every view is written on each bind, so a recycled row keeps no value from the order it
        // showed before.
        binding.run {
            productCountValue.setText(price.productCount)
            subTotalValue.setText(price.subTotal)
            assemblyValue.setText(price.assemblyPrice)
            delivery.setText(price.shippingTypeName)
            deliveryValue.setText(price.shippingPrice)
            discountValue.setText(price.discount)
            totalValue.setText(price.total)
        }
    }
}
