/*
 * Binds one product row of the bucket list through an Epoxy model with a view holder. bind pushes
 * the model's attributes through the Holder setters, and each setter looks up its view in the
 * bound item view. The Holder forwards delete, back, counter and swipe events to one
 * ProductItemListener. The swipe menu's open state is driven both by the model and by user swipes.
 * A shared flag keeps a programmatic animated close from being reported back as a user action.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.material.textview.MaterialTextView
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedProductListener

/**
 * Epoxy generates the concrete subclass of this abstract model from the annotated attributes
 * below.
 */
@EpoxyModelClass
abstract class ItemViewProduct : EpoxyModelWithHolder<ItemViewProduct.Holder>() {

    /**
     * A null value closes the swipe menu without animation.
     */
    @EpoxyAttribute
    var swipeMenuVisible: SwipeMenuVisible? = null

    @EpoxyAttribute
    var quantity: String? = null

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var itemPriceWithoutDiscount: String? = null

    @EpoxyAttribute
    var actualItemPrice: String? = null

    @EpoxyAttribute
    var finalItemPrice: String? = null

    /**
     * The discount badge appears only when this is at least 10.
     */
    @EpoxyAttribute
    var discount: Int? = null

    /**
     * When true, the unit price uses the per-weight string; otherwise it uses the per-count
     * string.
     */
    @EpoxyAttribute
    var weightVisible = false

    @EpoxyAttribute
    var keyedProductListener: KeyedProductListener? = null

    @EpoxyAttribute
    var backButtonVisible = true

    override fun bind(holder: Holder) {
        holder.setOneCountPrice(actualItemPrice, weightVisible)
        holder.setFinalItemPrice(finalItemPrice)
        // This may make the crossed-out price visible, but setDiscount runs after it and decides
        // the final visibility. For example, a price "120" with discount 5 is hidden again at
        // INVISIBLE.
        holder.setFinalItemPriceWithoutDiscount(itemPriceWithoutDiscount)
        holder.setQuantity(quantity)
        holder.setName(name)
        holder.setDiscount(discount)
        holder.setListener(keyedProductListener)
        // This reads the heights after the pending layout pass, so the first bind also centres the
        // button.
        holder.centerDeleteButton()
        // The swipe state is applied after the listener is stored. The swipe listener is swapped
        // out during this call, so only later user swipes reach the listener.
        holder.setSwipeMenuVisible(swipeMenuVisible)
        holder.setBackButtonVisible(backButtonVisible)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_product_bucket
    }

    /**
     * Each setter finds its views again through findViewById on the stored itemView. If bindView
     * has not run, every setter does nothing.
     */
    class Holder : EpoxyHolder() {

        private var itemView: View? = null
        private var listener: ProductItemListener? = null

        /**
         * The click handlers read the listener field when tapped, not when attached. A later
         * setListener call therefore redirects every event without rebinding the view.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView

            val deleteButton: FrameLayout? = itemView?.findViewById(R.id.item_product_bucket_delete)
            val backButton: ImageView? = this.itemView?.findViewById(R.id.back_arrow)
            val counterButton: ItemViewCountSquareButtons? =
                this.itemView?.findViewById(R.id.product_counter)
            val swipeRevealLayout: SwipeRevealLayout? = this.itemView?.findViewById(R.id.item_product_bucket)

            itemView.setBackgroundResource(R.color.colorBackground)

            deleteButton?.setOnClickListener {
                listener?.onDeleteClick()
            }
            backButton?.setOnClickListener {
                listener?.onBackScreen()
            }

            // The counter taps are bridged into the same row listener, so the counter view never
            // sees ProductItemListener.
            counterButton?.setListener(object : CounterListener {
                override fun onDecClick() {
                    listener?.onDecClick()
                }

                override fun onIncClick() {
                    listener?.onIncClick()
                }
            })

            swipeRevealLayout?.setSwipeListener(swipeListener)
        }

        /**
         * The views are looked up now, but their heights are read in the posted runnable. A
         * missing view counts as height 0. For example, with a layout 120 px high and a delete
         * button 80 px high, y = (120 - 80) / 2 = 20.
         */
        fun centerDeleteButton() {
            val deleteButton: FrameLayout? = itemView?.findViewById(R.id.item_product_bucket_delete)
            val itemRoot: ConstraintLayout? = itemView?.findViewById(R.id.item_product_bucket_layout)
            itemView?.post {
                val heightDelete = deleteButton?.height ?: 0
                val heightLayout = itemRoot?.height ?: 0
                val yPosCenter = (heightLayout - heightDelete) / 2
                deleteButton?.y = yPosCenter.toFloat()
            }
        }

        fun setBackButtonVisible(isVisible: Boolean) {
            val backButton: View? = itemView?.findViewById(R.id.back_arrow)
            // GONE lets the neighbouring views take the arrow's space.
            backButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        fun setDiscount(discount: Int?) {
            val discountCard: View? = itemView?.findViewById(R.id.discount_card)
            val priceWithoutDiscount: View? = itemView?.findViewById(R.id.price_without_discont)
            // For example, a discount of 10 shows the badge with "10" in the percent string, while
            // 9 or null hides it. INVISIBLE keeps the badge's space so the row layout does not
            // shift.
            if (discount != null && discount >= 10) {
                val discountPercent: TextView? = itemView?.findViewById(R.id.discount_percent)
                discountPercent?.let {
                    it.text = it.resources.getString(R.string.discount_percent_to_screen, discount.toString())
                }
                discountCard?.visibility = View.VISIBLE
                priceWithoutDiscount?.visibility = View.VISIBLE
            } else {
                discountCard?.visibility = View.INVISIBLE
                priceWithoutDiscount?.visibility = View.INVISIBLE
            }
        }

        fun setFinalItemPrice(price: String?) {
            // A null price leaves whatever text the view already had.
            price?.let {
                val finalPrice: MaterialTextView? = itemView?.findViewById(R.id.total_product_price)
                finalPrice?.let {
                    it.text = it.resources.getString(R.string.price_to_screen, price)
                }
            }
        }

        fun setFinalItemPriceWithoutDiscount(originalPrice: String?) {
            originalPrice?.let {
                val priceWithoutDiscount: MaterialTextView? =
                    itemView?.findViewById(R.id.price_without_discont)
                priceWithoutDiscount?.let {
                    it.apply {
                        // The strike-through bit is OR'ed in, so setting it again on a reused view
                        // changes nothing.
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        visibility = View.VISIBLE
                        text = it.resources.getString(R.string.price_to_screen, originalPrice)
                    }
                }
            }
        }

        fun setName(name: String?) {
            val itemName: TextView? = itemView?.findViewById(R.id.product_name)
            itemName?.let {
                // A null name clears the text.
                it.text = name
            }
        }

        fun setOneCountPrice(oneCountPrice: String?, weightVisible: Boolean?) {
            val priceTextView: TextView? = itemView?.findViewById(R.id.one_thing_price)
            // The weightVisible check treats null the same as false, so the per-count format is
            // used.
            if (weightVisible == true) {
                priceTextView?.let { tv ->
                    tv.text = tv.resources.getString(R.string.price_to_screen_with_weight, oneCountPrice)
                }
            } else {
                priceTextView?.let { tv ->
                    tv.text = tv.resources.getString(R.string.price_to_screen_with_count, oneCountPrice)
                }
            }
        }

        fun setQuantity(quantity: String?) {
            val counterSquareButtons: ItemViewCountSquareButtons? =
                itemView?.findViewById(R.id.product_counter)
            counterSquareButtons?.setText(quantity)
        }

        fun setSwipeMenuVisible(swipeMenuVisible: SwipeMenuVisible?) {
            val swipeRevealLayout: SwipeRevealLayout? =
                itemView?.findViewById(R.id.item_product_bucket)
            swipeRevealLayout?.let { swipe ->
                // Detach the listener so that programmatic open/close does not notify it
                swipe.setSwipeListener(null)
                // The flag is true only when an open row is being hidden with animation. The
                // animated close finishes after the listener is reattached below, and the flag
                // makes onClosed skip that one report. An instant close happens while the listener
                // is detached.
                ignoreNextClose = swipeMenuVisible?.isVisible != true && swipeMenuVisible?.closeAnimation == true && !swipe.isClosed()
                if (swipeMenuVisible?.isVisible == true) {
                    swipe.open(false)
                } else {
                    // A null closeAnimation, or a null swipeMenuVisible, falls through to an
                    // instant close.
                    swipeMenuVisible?.closeAnimation?.let { close ->
                        swipe.close(close)
                    } ?: kotlin.run {
                        swipe.close(false)
                    }
                }
                swipe.setSwipeListener(swipeListener)
            }
        }

        fun setListener(listener: ProductItemListener?) {
            this.listener = listener
        }

        /**
         * This flag is shared between setSwipeMenuVisible, which sets it, and
         * swipeListener.onClosed, which clears it.
         */
        private var ignoreNextClose = false

        /**
         * The listener reports user-driven opens and closes so the owner can record the row's
         * swipe state.
         */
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
}
