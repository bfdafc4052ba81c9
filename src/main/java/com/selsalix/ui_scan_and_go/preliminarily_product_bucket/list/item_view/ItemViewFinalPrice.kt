/*
 * Shows the final price summary row of an Epoxy list. Each model prop writes one value into its
 * own text view of the inflated layout. The sum, discount and total are wrapped in string
 * resources. The count is shown exactly as passed. Four visibility props show or hide the
 * discount, coupon, bonus and total label/value pairs as whole units.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ItemFinalPriceBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemViewFinalPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is attached to this layout at inflation, so its views are children of this
     * ConstraintLayout.
     */
    val binding = ItemFinalPriceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundResource(R.color.colorBackground)
    }

    @ModelProp
    fun productSum(productSum: String) {
        // The price_to_screen resource formats the raw sum string, so callers pass the bare number
        // text.
        binding.sumValue.text = context.resources.getString(R.string.price_to_screen, productSum)
    }

    @ModelProp
    fun productCount(productCount: String) {
        // No format resource is applied here, unlike the price fields.
        binding.subTotalValue.text = productCount
    }

    @ModelProp
    fun discount(discount: String) {
        // This uses its own discount format resource rather than price_to_screen.
        binding.discountValue.text =
            context.resources.getString(R.string.discount_price_to_screen, discount)
    }

    @ModelProp
    fun totalPrice(totalPrice: String) {
        binding.totalValue.text = context.resources.getString(R.string.price_to_screen, totalPrice)
    }

    @ModelProp
    fun visibilityDiscount(isVisible: Boolean) {
        // Either branch ends with both views VISIBLE for true and GONE for false. GONE lets the
        // rows below move up instead of leaving a gap.
        if (isVisible) {
            binding.discount.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.discountValue.visibility = if (isVisible) View.VISIBLE else View.GONE
        } else {
            binding.discount.visibility = View.GONE
            binding.discountValue.visibility = View.GONE
        }
    }

    @ModelProp
    fun visibilityCoupons(isVisible: Boolean) {
        // The coupon label and value always change together, so neither is ever shown without the
        // other.
        if (isVisible) {
            binding.couponLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.couponsValue.visibility = if (isVisible) View.VISIBLE else View.GONE
        } else {
            binding.couponLabel.visibility = View.GONE
            binding.couponsValue.visibility = View.GONE
        }
    }

    @ModelProp
    fun visibilityBonus(isVisible: Boolean) {
        // The bonus label and its count share one visibility state.
        if (isVisible) {
            binding.bonusFinalLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.bonusCount.visibility = if (isVisible) View.VISIBLE else View.GONE
        } else {
            binding.bonusFinalLabel.visibility = View.GONE
            binding.bonusCount.visibility = View.GONE
        }
    }

    @ModelProp
    fun visibilityFinalSum(isVisible: Boolean) {
        // This uses the inherited VISIBLE and GONE constants, which are the same values as
        // View.VISIBLE and View.GONE.
        binding.total.visibility = if (isVisible) VISIBLE else GONE
        binding.totalValue.visibility = if (isVisible) VISIBLE else GONE
    }
}
