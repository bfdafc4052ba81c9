/*
 * Epoxy model that shows one weighed product row in the bucket list, with a swipe-to-reveal delete
 * button. bind copies the model's attributes into the Holder. The Holder's setters look their
 * views up in the item view stored by bindView, so they do nothing until bindView has run. The
 * Holder sends delete clicks, back-arrow clicks and swipe opens or closes to its listener, which
 * bind replaces on every bind. Swipe state goes both ways: bind pushes the SwipeMenuVisible state
 * into the layout, and user swipes come back through onSwipeMenuVisible.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.material.textview.MaterialTextView
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedWeightProductListener
import java.math.BigDecimal

@EpoxyModelClass
abstract class ItemViewWeightProduct : EpoxyModelWithHolder<ItemViewWeightProduct.Holder>() {
    /**
     * Keeps only the root view, the listener and the swipe flag. Each setter finds its child view
     * by id again on every call.
     */
    class Holder : EpoxyHolder() {
        var itemView: View? = null
        var listener: ProductWeightItemListener? = null

        /**
         * Attaches the click and swipe listeners once per view. They read listener when they fire,
         * so a listener that bind sets later still gets the events.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            val weightItemDeleteButton =
                this.itemView?.findViewById<FrameLayout>(R.id.weight_item_delete_button)
            val weightBackArrow = this.itemView?.findViewById<ImageView>(R.id.weight_back_arrow)
            val productWeight = this.itemView?.findViewById<SwipeRevealLayout>(R.id.product_weight)

            this.itemView?.setBackgroundResource(R.color.colorBackground)
            weightItemDeleteButton?.setOnClickListener {
                listener?.onDeleteClick()
            }

            weightBackArrow?.setOnClickListener {
                listener?.onBackScreen()
            }

            productWeight?.setSwipeListener(swipeListener)
        }

        fun setName(name: String?) {
            itemView?.findViewById<TextView>(R.id.weight_product_name)?.text = name
        }


        /**
         * A weightVisible of true picks the per-weight price format. False or null picks the
         * per-count format.
         */
        fun setOneCountPrice(oneCountPrice: String?, weightVisible: Boolean?) {
            itemView?.findViewById<TextView>(R.id.weight_one_thing_price)?.apply {
                if (weightVisible == true) {
                    text =
                        resources.getString(R.string.price_to_screen_with_weight, oneCountPrice)
                } else
                    text = resources.getString(R.string.price_to_screen_with_count, oneCountPrice)
            }
        }

        /**
         * A null price leaves the view's current text unchanged.
         */
        fun setFinalItemPrice(price: String?) {
            price?.let {
                itemView?.findViewById<MaterialTextView>(R.id.weight_total_product_price)?.apply {
                    text = resources.getString(R.string.price_to_screen, price)
                }
            }
        }

        /**
         * Strikes the price through and makes it visible. setDiscount, which bind calls after
         * this, then decides whether it stays visible.
         */
        fun setFinalItemPriceWithoutDiscount(originalPrice: String?) {
            originalPrice?.let { price ->
                itemView?.findViewById<MaterialTextView>(R.id.weight_price_without_discont)?.apply {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = resources.getString(R.string.price_to_screen, price)
                    visibility = View.VISIBLE
                }
            }
        }

        /**
         * A discount of 10 or more shows the percent card and the crossed-out price. Anything
         * below 10, or null, hides both with INVISIBLE, so they keep their space. For example, 15
         * shows the card with 15 in the percent format, while 5 hides both.
         */
        fun setDiscount(discount: Int?) {
            val weightDiscountCard =
                itemView?.findViewById<CardView>(R.id.weight_discount_card)
            val weightPriceWithoutDiscount =
                itemView?.findViewById<MaterialTextView>(R.id.weight_price_without_discont)
            discount?.let { discountNotNull ->
                if (discountNotNull >= 10) {
                    itemView?.findViewById<TextView>(R.id.weight_discount_percent)?.apply {
                        text = resources.getString(
                            R.string.discount_percent_to_screen,
                            discount.toString()
                        )
                    }
                    weightDiscountCard?.visibility = View.VISIBLE
                    weightPriceWithoutDiscount?.visibility = View.VISIBLE

                    // Returning here skips the hiding steps below.
                    return
                }
            }

            weightDiscountCard?.visibility = View.INVISIBLE
            weightPriceWithoutDiscount?.visibility = View.INVISIBLE
        }

        /**
         * Uses BigDecimal.toString, so the given scale is kept; for example, 0.500 stays 0.500. A
         * null weight leaves the old text.
         */
        fun setWeight(weight: BigDecimal?) {
            weight?.let {
                itemView?.findViewById<TextView>(R.id.real_weight)?.apply {
                    text = resources.getString(R.string.weight_to_screen, weight.toString())
                }
            }
        }

        /**
         * Places the delete button in the vertical middle of the item layout, using their current
         * heights. For example, a 120 px layout and a 40 px button give y = 40. A missing view
         * counts as height 0.
         */
        fun centerDeleteButton() {
            val buttonDelete =
                itemView?.findViewById<FrameLayout>(R.id.weight_item_delete_button)
            val productWeightLayout =
                itemView?.findViewById<ConstraintLayout>(R.id.item_weight_product_bucket_layout)
            val buttonHeight = buttonDelete?.height ?: 0
            val layoutHeight = productWeightLayout?.height ?: 0
            val pixelDiff = (layoutHeight - buttonHeight) / 2
            buttonDelete?.y = pixelDiff.toFloat()
        }

        fun setSwipeMenuVisible(swipeMenuVisible: SwipeMenuVisible?) {
            val productWeight = itemView?.findViewById<SwipeRevealLayout>(R.id.product_weight)

            // Removes the swipe listener while the requested state is applied, so opening or
            // closing here is not reported as a user swipe, then puts it back.
            productWeight?.let { view ->
                view.setSwipeListener(null)
                // True only when a close is requested with animation and the row is not already
                // closed. For example, isVisible false and closeAnimation true on an open row set
                // it; the same request on a closed row does not.
                ignoreNextClose = swipeMenuVisible?.isVisible != true && swipeMenuVisible?.closeAnimation == true && !view.isClosed()
                if (swipeMenuVisible?.isVisible == true) {
                    view.open(false)
                } else {
                    view.close(swipeMenuVisible?.closeAnimation ?: false)
                }
                view.setSwipeListener(swipeListener)
            }
        }

        /**
         * Set by setSwipeMenuVisible and cleared by the first onClosed that finds it true.
         */
        private var ignoreNextClose = false

        private val swipeListener = object : SwipeRevealLayout.SimpleSwipeListener() {
            override fun onOpened(view: SwipeRevealLayout?) {
                listener?.onSwipeMenuVisible(true)
            }

            override fun onClosed(view: SwipeRevealLayout?) {
                // The close that an animated close from setSwipeMenuVisible reports is skipped.
                if (ignoreNextClose) ignoreNextClose = false else listener?.onSwipeMenuVisible(false)
            }
        }
    }

    @EpoxyAttribute
    var swipeMenuVisible: SwipeMenuVisible? = null

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var itemPriceWithoutDiscount: String? = null

    @EpoxyAttribute
    var actualItemPrice: String? = null

    @EpoxyAttribute
    var finalItemPrice: String? = null

    @EpoxyAttribute
    var totalWithDiscount: String? = null

    @EpoxyAttribute
    var discount: Int? = null

    @EpoxyAttribute
    var weightPrice: String? = null

    @EpoxyAttribute
    var weightVisible: Boolean = false

    @EpoxyAttribute
    var weight: BigDecimal? = null

    @EpoxyAttribute
    var keyedProductListener: KeyedWeightProductListener? = null

    /**
     * setFinalItemPriceWithoutDiscount must run before setDiscount, which may hide the crossed-out
     * price again. The listener and the swipe state are applied after all the text.
     */
    override fun bind(holder: Holder) {
        holder.setOneCountPrice(actualItemPrice, weightVisible)
        holder.setFinalItemPrice(finalItemPrice)
        holder.setFinalItemPriceWithoutDiscount(itemPriceWithoutDiscount)
        holder.setName(name)
        holder.setDiscount(discount)
        holder.setWeight(weight)
        holder.listener = keyedProductListener
        holder.centerDeleteButton()
        holder.setSwipeMenuVisible(swipeMenuVisible)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_weigth_product
    }
}
