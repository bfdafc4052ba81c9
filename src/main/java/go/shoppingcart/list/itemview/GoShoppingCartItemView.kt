/*
 * Binds one shopping cart row through Epoxy: bind copies each model attribute into the Holder,
 * which owns the view binding and turns delete, counter, unit-toggle and swipe events into calls
 * on whatever listener is stored at the time of the event. bindView must run before any setter,
 * since every setter reads the lateinit binding. The holder's swipe listener and
 * setSwipeMenuVisible share the ignoreNextClose flag, so a close made by a bind is not reported
 * back. After the setters, bind re-centres the delete button once layout is done and may rewrite
 * the constraints for narrow screens.
 */
package go.shoppingcart.list.itemview

import android.graphics.Paint
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.core.util.isSmallDisplayWidth
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.ui.core.views.CounterListener
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoViewShoppingCartModelBinding
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.ShoppingCartItemListener
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SwipeMenuVisible
import timber.log.Timber

@EpoxyModelClass
abstract class GoShoppingCartItemView : EpoxyModelWithHolder<GoShoppingCartItemView.Holder>() {
    /**
     * Null is handled like a hidden menu, closed without animation.
     */
    @EpoxyAttribute var swipeMenuVisible: SwipeMenuVisible? = null
    @EpoxyAttribute var quantity: String? = null
    @EpoxyAttribute var icon: String? = null
    @EpoxyAttribute var name: String? = null
    @EpoxyAttribute var total: String? = null
    @EpoxyAttribute var totalWithDiscount: String? = null
    @EpoxyAttribute var price: String? = null
    @EpoxyAttribute var canChangeUnit: Boolean = false
    @EpoxyAttribute var productUnitType: ProductUnitType? = null
    @EpoxyAttribute var keyedProductListener: ShoppingCartEpoxyController.KeyedProductListener? = null
    @EpoxyAttribute var overloadError: String? = null
    /**
     * Passed on to the counter view as its maximum text length.
     */
    @EpoxyAttribute var maxTextLength: Int = 60
    /**
     * Controls only the counter's plus button.
     */
    @EpoxyAttribute var incrementEnabled: Boolean = true

    override fun getDefaultLayout(): Int = R.layout.go_view_shopping_cart_model

    override fun bind(holder: Holder) {
        holder.setCanChangeUnit(canChangeUnit)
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
        // Event handlers read this field when an event fires, so swapping it needs no
        // re-registration of view listeners.
        holder.listener = keyedProductListener
        // Positions the button once the row has been laid out with the new content.
        holder.centerDeleteButton()
        // Once this narrow-screen layout is applied, nothing in this class reverts it on a later
        // bind of the same holder.
        holder.optimizeForSmallScreen()
        holder.setOverloadError(overloadError)
    }

    class Holder : EpoxyHolder() {
        lateinit var binding: GoViewShoppingCartModelBinding
        var listener: ShoppingCartItemListener? = null
        /**
         * Set by setSwipeMenuVisible before an animated close and cleared by the next onClosed,
         * which then stays silent.
         */
        private var ignoreNextClose = false
        /**
         * Kept as one instance so setSwipeMenuVisible can detach it and attach the same object
         * again.
         */
        val swipeRevealLayoutListener = object : SwipeRevealLayout.SimpleSwipeListener() {
            override fun onOpened(view: SwipeRevealLayout?) {
                listener?.onSwipeMenuVisible(true)
            }

            override fun onClosed(view: SwipeRevealLayout?) {
                // The close that an animated close from setSwipeMenuVisible reports is skipped.
                if (ignoreNextClose) ignoreNextClose = false else listener?.onSwipeMenuVisible(false)
            }
        }

        /**
         * Runs once per holder, before any bind; each handler goes through the listener field, so
         * it always reaches the latest bound listener.
         */
        override fun bindView(itemView: View) {
            binding = GoViewShoppingCartModelBinding.bind(itemView)

            with(itemView) {
                setBackgroundResource(R.color.colorBackground)
            }

            binding.itemShoppingCartDelete.setOnClickListener {
                listener?.onDeleteClick()
            }
            binding.itemShoppingCartCounter.counterListener = (object : CounterListener {
                override fun onValueChanged(value: String) {
                    listener?.onValueChanged(value)
                }

                override fun onDecClick() {
                    listener?.onDecClick()
                }

                override fun onIncClick() {
                    listener?.onIncClick()
                }
            })

            // setProductUnitType installs an equivalent handler again on every bind.
            binding.itemShoppingCartPiecesWeightToggle.setOnCheckedChangeListener {value ->
                listener?.onUnitTypeChange(value)
            }
            binding.itemShoppingCartRoot.setSwipeListener(swipeRevealLayoutListener)
        }

        fun centerDeleteButton() {
            // Runs at once if the layout is already laid out and has no pending layout request,
            // otherwise after the next layout pass.
            binding.itemShoppingCartLayout.doOnLayout {
                val height = binding.itemShoppingCartDelete.height
                val parentHeight = binding.itemShoppingCartLayout.height
                // Example: delete button 40 px, layout 100 px, so y = 30. The heights are read
                // after the layout pass.
                val newY = (parentHeight - height) / 2

                binding.itemShoppingCartDelete.y = newY.toFloat()
            }
        }

        fun optimizeForSmallScreen() {
            // On wider displays the constraints from the XML layout are left as they are.
            if (!binding.itemShoppingCartRoot.resources.isSmallDisplayWidth()) {
                return
            }

            binding.itemShoppingCartPiecesWeightToggle.setCompactMode(true)

            // Both reconnected edges get a margin taken from the dp16 dimension.
            val padding = binding.itemShoppingCartRoot.resources.getDimension(R.dimen.dp16).toInt()
            val set = ConstraintSet()
            // Cloning keeps every other constraint, so only the two connections below change when
            // the set is applied.
            set.clone(binding.itemShoppingCartLayout)

            set.connect(R.id.item_shopping_cart_counter, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, padding)
            set.connect(R.id.item_shopping_cart_description, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, padding)

            binding.itemShoppingCartLayout.setConstraintSet(set)
        }

        fun setCanChangeUnit(canChangedUnit: Boolean) {
            binding.itemShoppingCartPiecesWeightToggle.isVisible = canChangedUnit
            // Showing the toggle takes room from the name, so it gets 2 lines instead of 3.
            val maxLines = if (canChangedUnit) {
                2
            } else {
                3
            }
            binding.itemShoppingCartInfo.maxLines = maxLines
        }

        fun setIcon(image: String?) {
            // The placeholder stays in place until the image loads; load errors are only logged
            // and success needs no action.
            Picasso.get()
                .load(image)
                .placeholder(R.drawable.ic_product_item_image_placeholder)
                .into(binding.itemShoppingCartIcon, object : Callback {
                    override fun onSuccess() {
                    }

                    override fun onError(e: Exception?) {
                        Timber.e(e)
                    }
                })
        }

        fun setOverloadError(overloadError: String?) {
            // Only null hides the indicator; an empty string still shows it.
            binding.overloadTextIndicator.isVisible = overloadError.isNotNull()
            binding.overloadTextIndicator.text = overloadError
        }

        fun setProductUnitType(currentType: ProductUnitType?) {
            // The handler is removed first so that setting isChecked here does not report a unit
            // change.
            binding.itemShoppingCartPiecesWeightToggle.setOnCheckedChangeListener(null as RadioGroup.OnCheckedChangeListener?)
            // Checked only for PIECES; null and every other type leave it unchecked.
            binding.itemShoppingCartPiecesWeightToggle.isChecked = currentType == ProductUnitType.PIECES
            binding.itemShoppingCartPiecesWeightToggle.setOnCheckedChangeListener {value ->
                listener?.onUnitTypeChange(value)
            }
        }

        fun setSwipeMenuVisible(swipeMenuVisible: SwipeMenuVisible?) {
            // never send events while we're updating
            binding.itemShoppingCartRoot.setSwipeListener(null)
            // True only when the menu is being hidden with animation while the layout is not yet
            // closed. For example, isVisible false, closeAnimation true on an open row gives true:
            // the listener is attached again before the animation ends, so the onClosed it fires
            // is swallowed. A close without animation happens while the listener is detached, so
            // nothing is reported.
            ignoreNextClose = swipeMenuVisible?.isVisible != true && swipeMenuVisible?.closeAnimation == true && !binding.itemShoppingCartRoot.isClosed()
            if (swipeMenuVisible?.isVisible == true) {
                // Opening is never animated.
                binding.itemShoppingCartRoot.open(false)
            } else {
                binding.itemShoppingCartRoot.close(swipeMenuVisible?.closeAnimation ?: false)
            }
            binding.itemShoppingCartRoot.setSwipeListener(swipeRevealLayoutListener)
        }

        fun setTotal(total: String?) {
            if (total == null) {
                binding.itemShoppingCartTotal.isVisible = false
            } else {
                binding.itemShoppingCartTotal.apply {
                    // The flag is added and never cleared, so a shown total is always struck
                    // through, unlike totalWithDiscount.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.itemShoppingCartTotal.isVisible = true
                    binding.itemShoppingCartTotal.text = total
                }
            }
        }

        fun setIncrementEnabled(isEnabled: Boolean) {
            binding.itemShoppingCartCounter.setPlusButtonEnabled(isEnabled)
        }

        fun setMaxTextLength(maxTextLength: Int) {
            binding.itemShoppingCartCounter.setMaxTextLength(maxTextLength)
        }

        fun setName(name: String?) {
            binding.itemShoppingCartInfo.text = name
        }

        /**
         * The value is shown in the base price view.
         */
        fun setPrice(subtotal: String?) {
            binding.itemShoppingCartBasePrice.text = subtotal
        }

        fun setQuantity(quantity: String?) {
            binding.itemShoppingCartCounter.setText(quantity)
        }

        fun setTotalWithDiscount(totalWithDiscount: String?) {
            binding.itemShoppingCartTotalWithDiscount.text = totalWithDiscount
        }
    }
}
