/*
 * A bucket row for a product sold by count, with its name, a counter, unit and total prices, a
 * discount badge, a back arrow and a swipe-reveal delete menu. Delete, back, counter and swipe
 * open/close events all go to one KeyedProductListener set by the Epoxy model. Most setters ignore
 * null and keep the previous value. setSwipeMenuVisible drives the swipe layout from bound state
 * and uses ignoreNextClose so that its own animated close is not reported as a user action.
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
import com.selsalix.ui_scan_and_go.databinding.ItemProductBucketBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedProductListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemViewCountProduct @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ItemProductBucketBinding

    private var listener: KeyedProductListener? = null

    // Set while an animated close requested from bound state is still running
    private var ignoreNextClose = false

    /**
     * One shared swipe listener, attached in init and reattached after every open or close done in
     * setSwipeMenuVisible.
     */
    private val swipeRevealLayout = object : SwipeRevealLayout.SimpleSwipeListener() {
        override fun onClosed(view: SwipeRevealLayout?) {
            // The close that an animated close from setSwipeMenuVisible reports is skipped.
            if (ignoreNextClose) ignoreNextClose = false else listener?.onSwipeMenuVisible(false)
        }

        override fun onOpened(view: SwipeRevealLayout?) {
            listener?.onSwipeMenuVisible(true)
        }
    }

    init {
        binding = ItemProductBucketBinding.inflate(LayoutInflater.from(context), this, true)
        binding.itemProductBucketDelete.setOnClickListener {
            listener?.onDeleteClick()
        }
        binding.backArrow.setOnClickListener {
            listener?.onBackScreen()
        }
        binding.productCounter.setListener(object : CounterListener {
            override fun onIncClick() {
                listener?.onIncClick()
            }

            override fun onDecClick() {
                listener?.onDecClick()
            }
        })
        binding.itemProductBucket.setSwipeListener(swipeRevealLayout)
    }

    @ModelProp
    fun setName(name: String?) {
        // A null name leaves the previous text, which on a reused row is the earlier product's
        // name.
        if (name != null) binding.productName.text = name
    }

    @ModelProp
    fun setQuantity(quantity: String?) {
        if (quantity != null) binding.productCounter.setText(quantity)
    }

    @ModelProp
    fun setListener(listener: KeyedProductListener?) {
        this.listener = listener
    }

    @ModelProp
    fun setSwipeMenuVisible(swipeMenuVisible: SwipeMenuVisible?) {
        // Detaching the listener around open and close keeps their callbacks from reaching
        // listener. An animated close finishes later, after reattachment, which is why the flag
        // exists.
        with(binding.itemProductBucket) {
            setSwipeListener(null)
            // The flag is set only for an animated close of a menu that is not already closed.
            // With isVisible false, closeAnimation true and the menu open, it is true. With the
            // menu already closed, or closeAnimation false or null, it is false.
            ignoreNextClose = swipeMenuVisible?.isVisible != true && swipeMenuVisible?.closeAnimation == true && !isClosed()
            // Opening is never animated, and a null argument closes without animation.
            if (swipeMenuVisible?.isVisible == true) open(false)
            else close(swipeMenuVisible?.closeAnimation ?: false)
            setSwipeListener(swipeRevealLayout)
        }
    }

    @ModelProp
    fun setOneCountPrice(oneCountPrice: String?) {
        if (oneCountPrice != null) {
            binding.run {
                oneThingPrice.text =
                    oneThingPrice.resources.getString(
                        R.string.price_to_screen_with_count,
                        oneCountPrice
                    )
            }
        }
    }

    @ModelProp
    fun setFinalItemPriceWithoutDiscount(originalPrice: String?) {
        // Only a non-empty price shows the struck-through text; null or empty leaves the view as
        // it was. The strike flag is only added here, never removed.
        if (originalPrice.isNullOrEmpty().not()) {
            originalPrice?.let { price ->
                binding.priceWithoutDiscont.run {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    visibility = View.VISIBLE
                    text = resources.getString(R.string.price_to_screen, price)
                }
            }
        }
    }

    @ModelProp
    fun setFinalItemPrice(price: String?) {
        if (price != null) {
            binding.totalProductPrice.text = binding.totalProductPrice.resources.getString(
                R.string.price_to_screen,
                price
            )
        }
    }

    @ModelProp
    fun setDiscount(discount: Int?) {
        // With 9 or null, the badge and old price are hidden; with 10, both are shown. INVISIBLE
        // keeps their space in the layout. This setter and setFinalItemPriceWithoutDiscount both
        // set priceWithoutDiscont visibility, so the result depends on which one runs last.
        if (discount != null && discount >= 10) {
            binding.run {
                discountPercent.text =
                    discountPercent.resources.getString(
                        R.string.discount_percent_to_screen,
                        discount.toString()
                    )
                discountCard.visibility = View.VISIBLE
                priceWithoutDiscont.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                discountCard.visibility = View.INVISIBLE
                priceWithoutDiscont.visibility = View.INVISIBLE
            }
        }
    }

    @ModelProp
    fun setBackButtonVisible(isVisible: Boolean) {
        // GONE frees the arrow's space, unlike the INVISIBLE used for the discount views.
        binding.backArrow.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        const val NO_STYLE = 0
    }
}
