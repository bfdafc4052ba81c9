/*
 * An Epoxy row summarising the cart's product count, mass, subtotal, discount, delivery and
 * assembly prices, and total. Each @ModelProp setter writes one value into its text view. All
 * setters take preformatted strings except mass, which this view formats itself.
 */
package go.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import java.text.DecimalFormat

import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoViewShoppingCartInfoBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class GoShoppingCartInfoModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: GoViewShoppingCartInfoBinding =
        GoViewShoppingCartInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Formats mass with up to two decimals, no trailing zeros and no digit grouping, so 1234.5
     * stays 1234.5 and 2.0 becomes 2. The decimal separator follows the default locale.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 0
        isGroupingUsed = false
    }

    init {
        // Vertical padding comes from dp20 and horizontal padding from dp16. The top label names
        // the outer apply receiver so the inner lambda can reach that value.
        resources.getDimensionPixelSize(R.dimen.dp20).apply top@ {
            resources.getDimensionPixelSize(R.dimen.dp16).let { side ->
                setPadding(side, this@top, side, this@top)
            }
        }
        setBackgroundColor(context.toColor(R.color.primary_gray_bg))
    }

    @ModelProp
    fun setAssemblyPrice(assemblyPrice: String) {
        binding.assemblyPriceValue.text = assemblyPrice
    }

    @ModelProp
    fun setDeliveryPrice(deliveryPrice: String) {
        binding.deliveryPriceValue.text = deliveryPrice
    }

    @ModelProp
    fun setDiscount(discount: String) {
        binding.discountValue.text = discount
    }

    @ModelProp
    fun setMass(mass: Float) {
        // The formatted number fills the placeholder in the weight string.
        binding.massValue.text = resources.getString(
            R.string.weight,
            decimalFormat.format(mass)
        )
    }

    @ModelProp
    fun setProductCount(productCount: String) {
        binding.productCountValue.text = productCount
    }

    @ModelProp
    fun setSubtotal(subtotal: String) {
        binding.subtotalValue.text = subtotal
    }

    @ModelProp
    fun setTotal(total: String) {
        binding.totalValue.text = total
    }
}
