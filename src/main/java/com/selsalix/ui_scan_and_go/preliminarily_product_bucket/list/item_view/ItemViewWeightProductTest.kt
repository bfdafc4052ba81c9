/*
 * Epoxy view form of the weighed product row: it inflates the same layout through view binding and
 * takes each value as its own model prop. Click and swipe listeners are attached once in init and
 * read listener when they fire, so the listener prop can be set after them. Swipe opens and closes
 * by the user are reported through onSwipeMenuVisible. setSwipeMenuVisible moves the layout to the
 * requested state.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ItemWeigthProductBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedWeightProductListener
import java.math.BigDecimal

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemViewWeightProductTest @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToParent set to true adds the layout to this view.
     */
    private val binding: ItemWeigthProductBinding = ItemWeigthProductBinding
        .inflate(LayoutInflater.from(context), this, true)

    @set:ModelProp
    var listener: KeyedWeightProductListener? = null

    private val swipeListener = object : SwipeRevealLayout.SimpleSwipeListener() {
        override fun onOpened(view: SwipeRevealLayout?) {
            listener?.onSwipeMenuVisible(true)
        }

        // Every close is reported as false; none is skipped.
        override fun onClosed(view: SwipeRevealLayout?) {
            listener?.onSwipeMenuVisible(false)
        }
    }

    init {

        binding.weightBackArrow.setOnClickListener { listener?.onBackScreen() }
        binding.weightItemDeleteButton.setOnClickListener { listener?.onDeleteClick() }

        binding.productWeight.setSwipeListener(swipeListener)

    }

    @ModelProp
    fun setName(name: String?) {
        binding.weightProductName.text = name
    }

    /**
     * Always uses the per-weight format. A null price leaves the previous text.
     */
    @ModelProp
    fun setOneCountPrice(oneCountPrice: String?) {
        oneCountPrice?.let {

            binding.weightOneThingPrice.apply {
                text = resources.getString(R.string.price_to_screen_with_weight, oneCountPrice)
            }
        }
    }

    @ModelProp
    fun setFinalItemPrice(price: String?) {
        price?.let {
            binding.weightTotalProductPrice.apply {
                text = resources.getString(R.string.price_to_screen, price)
            }
        }
    }

    /**
     * Null or empty keeps the current text and visibility. Otherwise the price is struck through
     * and shown.
     */
    @ModelProp
    fun setFinalItemPriceWithoutDiscount(originalPrice: String?) {
        if (originalPrice.isNullOrEmpty()) {
            return
        }

        binding.weightPriceWithoutDiscont.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = resources.getString(R.string.price_to_screen, originalPrice)
            visibility = View.VISIBLE
        }

    }

    /**
     * Uses the same threshold of 10: at 10 or above, the card and the crossed-out price are shown.
     * Anything lower, or null, hides both but keeps their space.
     */
    @ModelProp
    fun setDiscount(discount: Int?) {
        binding.apply {

            discount?.let { discountNotNull ->
                if (discountNotNull >= 10) {
                    weightDiscountPercent.apply {
                        text = resources.getString(
                            R.string.discount_percent_to_screen,
                            discount.toString()
                        )
                    }
                    weightDiscountCard.visibility = View.VISIBLE
                    weightPriceWithoutDiscont.visibility = View.VISIBLE

                    return
                }
            }

            weightDiscountCard.visibility = View.INVISIBLE
            weightPriceWithoutDiscont.visibility = View.INVISIBLE
        }

    }

    @ModelProp
    fun setWeight(weight: BigDecimal?) {
        weight?.let {
            binding.realWeight.apply {
                text = resources.getString(R.string.weight_to_screen, weight.toString())
            }
        }
    }

    /**
     * Removes the swipe listener while opening or closing, so a change made here is not sent back
     * as onSwipeMenuVisible. A null state closes without animation.
     */
    @ModelProp
    fun setSwipeMenuVisible(swipeMenuVisible: SwipeMenuVisible?) {
        val productWeight = binding.productWeight

        productWeight.let { view ->
            view.setSwipeListener(null)
            if (swipeMenuVisible?.isVisible == true) {
                view.open(false)
            } else {
                view.close(swipeMenuVisible?.closeAnimation ?: false)
            }
            view.setSwipeListener(swipeListener)
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
