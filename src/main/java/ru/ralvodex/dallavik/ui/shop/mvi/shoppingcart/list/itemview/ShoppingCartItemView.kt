/*
 * Renders one shopping-cart row as an Epoxy model whose attributes are pushed into a view holder
 * on every bind. The model's bind copies each attribute through a matching holder setter, then
 * adjusts the layout by centering the delete button and, on small screens, moving two constraints.
 * The holder finds its child views once in bindView and routes clicks, counter changes, the unit
 * switch and swipe open or close events to whatever listener the latest bind set. The swipe and
 * unit-switch listeners are detached while bind sets their state, so only user actions reach the
 * listener.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.squareup.picasso.Picasso
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.core.util.isSmallDisplayWidth
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.ui.core.belmelor.BelmeLor
import ru.ralvodex.dallavik.ui.core.views.CounterListener
import ru.ralvodex.dallavik.ui.core.views.CounterView
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController
import timber.log.Timber

@EpoxyModelClass
abstract class ShoppingCartItemView :
    EpoxyModelWithHolder<ShoppingCartItemView.Holder>() {

    /**
     * Null is handled like a closed menu with no close animation.
     */
    @EpoxyAttribute
    var swipeMenuVisible: SwipeMenuVisible? = null

    @EpoxyAttribute
    var quantity: String? = null

    @EpoxyAttribute
    var icon: String? = null

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var total: String? = null

    @EpoxyAttribute
    var totalWithDiscount: String? = null

    @EpoxyAttribute
    var saleVisible: Boolean = false

    @EpoxyAttribute
    var price: String? = null

    @EpoxyAttribute
    var canChangeUnit: Boolean = false

    @EpoxyAttribute
    var productUnitType: ProductUnitType? = null

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute
    var overloadError: String? = null

    @EpoxyAttribute
    var keyedProductListener: ShoppingCartEpoxyController.KeyedProductListener? = null

    /**
     * Passed to the counter's setMaxTextLength, and stays 60 when the controller does not set it.
     */
    @EpoxyAttribute
    var maxTextLength = 60

    /**
     * When false, the counter's plus button is disabled.
     */
    @EpoxyAttribute
    var incrementEnabled = true

    override fun getDefaultLayout(): Int = R.layout.item_shopping_cart

    /**
     * The holder setters are called in a fixed order on every bind, and some of them overwrite
     * each other's results.
     */
    override fun bind(holder: Holder) {
        holder.setCanChangeUnit(canChangeUnit)
        // Runs after setCanChangeUnit, so the name's maxLines ends as 3 with a description and 4
        // without, whatever canChangeUnit chose.
        holder.setDescription(description)
        holder.setIcon(icon)
        holder.setMaxTextLength(maxTextLength)
        holder.setQuantity(quantity)
        holder.setIncrementEnabled(incrementEnabled)
        holder.setName(name)
        holder.setPrice(price)
        holder.setTotal(total)
        holder.setTotalWithDiscount(totalWithDiscount)
        holder.setSwipeMenuVisible(swipeMenuVisible)
        holder.setProductUnitType(productUnitType)
        holder.setSaleVisible(saleVisible)
        holder.setListener(keyedProductListener)
        holder.setOverloadError(overloadError)
        // The layout adjustments run last, after all content that affects the row's size has been
        // set.
        holder.centerDeleteButton()
        holder.optimizeForSmallScreen()
    }

    /**
     * Caches the row's child views between binds, and each setter skips its work through safe
     * calls when a view is missing.
     */
    class Holder : EpoxyHolder() {

        /**
         * Kept so that setters can look up views by id on each call.
         */
        var itemView: View? = null
        private var deleteButton: FrameLayout? = null
        private var counter: CounterView? = null
        private var weightSwitch: BelmeLor? = null
        private var swipeRevealLayout: SwipeRevealLayout? = null
        private var iconView: AppCompatImageView? = null
        private var descriptionView: TextView? = null
        private var infoView: TextView? = null
        private var layout: ConstraintLayout? = null

        /**
         * Read when an event fires rather than captured, so every handler created in bindView and
         * setProductUnitType reaches the listener set by the latest bind.
         */
        @JvmField
        var listener: ShoppingCartItemListener? = null

        /**
         * Set by setSwipeMenuVisible when it starts an animated close, and cleared by the next
         * onClosed.
         */
        private var ignoreNextClose = false

        /**
         * A single shared instance, so setSwipeMenuVisible can detach it and then re-attach the
         * same object.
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

        /**
         * Runs before any bind, and the handlers it installs all forward to listener.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            deleteButton = itemView.findViewById(R.id.item_shopping_cart_delete)
            counter = itemView.findViewById(R.id.item_shopping_cart_counter)
            weightSwitch = itemView.findViewById(R.id.item_shopping_cart_pieces_weight_toggle)
            swipeRevealLayout = itemView.findViewById(R.id.item_shopping_cart_root)
            iconView = this.itemView?.findViewById(R.id.item_shopping_cart_icon)
            descriptionView = this.itemView?.findViewById(R.id.item_shopping_cart_description)
            infoView = this.itemView?.findViewById(R.id.item_shopping_cart_info)
            layout = this.itemView?.findViewById(R.id.item_shopping_cart_layout)
            itemView.setBackgroundResource(R.color.colorBackground)
            deleteButton?.setOnClickListener {
                listener?.onDeleteClick()
            }
            counter?.counterListener = object : CounterListener {
                override fun onValueChanged(value: String) {
                    listener?.onValueChanged(value)
                }

                override fun onIncClick() {
                    listener?.onIncClick()
                }

                override fun onDecClick() {
                    listener?.onDecClick()
                }
            }
            // Replaced on every bind by setProductUnitType with a handler that forwards the same
            // way.
            weightSwitch?.setOnCheckedChangeListener {
                listener?.onUnitTypeChange(it)
            }
            swipeRevealLayout?.setSwipeListener(swipeListener)
        }

        // Vertically centers the delete button within the item layout
        fun centerDeleteButton() {
            // doOnLayout runs the block at once if the layout is already laid out with no layout
            // pending, otherwise once after the next layout pass. A missing view counts as height
            // 0.
            layout?.doOnLayout {
                val viewHeight = deleteButton?.height ?: 0
                val parentHeight = layout?.height ?: 0
                // Heights are read after the layout pass. Example: a 120px layout with a 48px
                // button gives y = (120 - 48) / 2 = 36.
                val yOffset = (parentHeight - viewHeight) / 2
                deleteButton?.y = yOffset.toFloat()
            }
        }

        /**
         * The return leaves the whole method, so on wider screens the constraints are left as they
         * are.
         */
        fun optimizeForSmallScreen() {
            itemView?.apply {
                if (context.resources.isSmallDisplayWidth().not()) return

                weightSwitch?.setCompactMode(true)

                val margin = resources.getDimension(R.dimen.dp16).toInt()
                // Copies the layout's current constraints and moves only the counter's start and
                // the description's end to the parent edges with the dp16 margin, keeping every
                // other constraint.
                val set = ConstraintSet().apply {
                    clone(layout)
                    connect(
                        R.id.item_shopping_cart_counter,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        margin
                    )
                    connect(
                        R.id.item_shopping_cart_description,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        margin
                    )
                }
                layout?.setConstraintSet(set)
            }
        }

        /**
         * The description view is shown exactly when the unit switch is.
         */
        fun setCanChangeUnit(canChangedUnit: Boolean) {
            weightSwitch?.visibility = if (canChangedUnit) View.VISIBLE else View.GONE
            descriptionView?.visibility = if (canChangedUnit.not()) View.GONE else View.VISIBLE
            // setDescription overwrites this maxLines value right after this call in bind.
            infoView?.maxLines = if (canChangedUnit) 2 else 3
        }

        fun setDescription(description: String?) {
            val hasDescription = description.isNotNull()
            descriptionView?.text = description
            // Example: a non-null description gives 3 lines, and null gives 4.
            infoView?.maxLines = if (hasDescription) 3 else 4
        }

        fun setIcon(image: String?) {
            iconView?.let {
                // Picasso shows the placeholder while loading and the same drawable on failure,
                // and the failure is logged.
                Picasso.get().load(image).error(R.drawable.ic_product_placeholder)
                    .placeholder(R.drawable.ic_product_placeholder).into(
                        it,
                        object : com.squareup.picasso.Callback {
                            override fun onSuccess() = Unit

                            override fun onError(e: Exception?) {
                                Timber.e(e)
                            }
                        })
            }
        }

        fun setOverloadError(overloadError: String?) {
            // Looked up on each call instead of being cached in bindView.
            val overloadTextIndicator = itemView?.findViewById<TextView>(R.id.overload_text_indicator)
            overloadTextIndicator?.run {
                visibility = if (overloadError.isNotNull()) View.VISIBLE else View.GONE
                text = overloadError
            }
        }

        fun setProductUnitType(currentType: ProductUnitType?) {
            // Detached so that setting the state doesn't notify the listener
            weightSwitch?.setOnCheckedChangeListener(null)
            // The switch ends up checked only for PIECES, and any other type, including null,
            // leaves it unchecked.
            val isWeight = currentType == ProductUnitType.PIECES
            weightSwitch?.isChecked = isWeight
            // Re-attached with the same forwarding that bindView installs.
            weightSwitch?.setOnCheckedChangeListener { listener?.onUnitTypeChange(it) }
        }

        fun setSaleVisible(isVisible: Boolean) {
            itemView?.findViewById<AppCompatImageView>(R.id.item_shopping_cart_discount_icon)?.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }

        fun setSwipeMenuVisible(swipeMenuVisible: SwipeMenuVisible?) {
            swipeRevealLayout?.apply {
                // Detached so that opening or closing here doesn't notify the listener
                setSwipeListener(null)
                // True only for an animated close while the layout is still open. Example:
                // isVisible false, closeAnimation true and an open menu give true, while a null
                // argument or an already closed layout gives false.
                ignoreNextClose = swipeMenuVisible?.isVisible != true && swipeMenuVisible?.closeAnimation == true && !isClosed()

                (swipeMenuVisible?.isVisible ?: false)
                    .also { isVisible ->
                        if (isVisible)
                            // Opening is never animated, and closing animates only when
                            // closeAnimation is true, so a null argument closes without animation.
                            open(false)
                        else
                            close(swipeMenuVisible?.closeAnimation ?: false)
                    }

                // Re-attached right away, so an animated close can finish after this point, and
                // ignoreNextClose exists to skip that late onClosed.
                setSwipeListener(swipeListener)
            }
        }

        /**
         * A non-null total is shown struck through next to totalWithDiscount, and null hides the
         * view.
         */
        fun setTotal(total: String?) {
            val totalWithOldPrice = itemView?.findViewById<TextView>(R.id.item_shopping_cart_total)
            if (total != null) {
                totalWithOldPrice?.run {
                    // The flag is OR-ed in, so repeated binds keep it set instead of toggling it.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    visibility = View.VISIBLE
                    text = total
                }
            } else {
                totalWithOldPrice?.visibility = View.GONE
            }
        }

        fun setIncrementEnabled(isEnabled: Boolean) {
            counter?.setPlusButtonEnabled(isEnabled)
        }

        fun setListener(listener: ShoppingCartItemListener?) {
            this.listener = listener
        }

        /**
         * Finds the counter by its id again rather than using the cached counter field, and both
         * refer to the same view id.
         */
        fun setMaxTextLength(maxTextLength: Int) {
            itemView
                ?.findViewById<CounterView>(R.id.item_shopping_cart_counter)
                ?.setMaxTextLength(maxTextLength)
        }

        fun setName(name: String?) {
            infoView?.text = name
        }

        /**
         * Receives the model's price attribute, despite the parameter name.
         */
        fun setPrice(subtotal: String?) {
            itemView?.findViewById<TextView>(R.id.item_shopping_cart_base_price)?.text = subtotal
        }

        fun setQuantity(quantity: String?) {
            counter?.setText(quantity)
        }

        /**
         * Unlike setTotal, this never hides its view, so null leaves it visible with empty text.
         */
        fun setTotalWithDiscount(totalWithDiscount: String?) {
            val totalWithDiscountView = itemView?.findViewById<TextView>(R.id.item_shopping_cart_total_with_discount)
            if (totalWithDiscountView != null) {
                totalWithDiscountView.text = totalWithDiscount
            }
        }
    }
}
