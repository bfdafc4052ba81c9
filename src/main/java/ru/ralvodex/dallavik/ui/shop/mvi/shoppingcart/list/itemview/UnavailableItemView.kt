/*
 * Shows one unavailable shopping cart row as an Epoxy view whose image, name, price, subtotal and
 * swipe state arrive through @ModelProp setters. User actions leave through one listener field: a
 * finished swipe reports open or closed, and the delete button reports a click. When bound state
 * moves the swipe menu, the swipe listener is detached for the call, and a flag swallows the one
 * close that an animation reports later. Recycling drops the listener.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemUnavailableShoppingCartBinding
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController

/**
 * Custom View for unavailable shopping cart item
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class UnavailableItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val binding: ItemUnavailableShoppingCartBinding =
        ItemUnavailableShoppingCartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read on every swipe and delete event; while null, those events are dropped.
     */
    internal var unavailableItemListener: ShoppingCartEpoxyController.KeyedUnavailableProductListener? = null

    /**
     * Set while an animated close requested from bound state is still running.
     */
    private var ignoreNextClose = false

    /**
     * Forwards only swipes the user finishes. Changes made from setSwipeMenuVisible are kept out
     * because the listener is detached there, and the close its animation reports is skipped.
     */
    private val swipeListener = object : SwipeRevealLayout.SimpleSwipeListener() {
        override fun onOpened(view: SwipeRevealLayout?) {
            unavailableItemListener?.onSwipeMenuVisible(true)
        }

        override fun onClosed(view: SwipeRevealLayout?) {
            if (ignoreNextClose) {
                ignoreNextClose = false
                return
            }
            unavailableItemListener?.onSwipeMenuVisible(false)
        }
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
        binding.swipeLayout.setSwipeListener(swipeListener)
        binding.swipeDeleteButton.setOnClickListener {
            unavailableItemListener?.onDeleteClick()
        }
    }

    @ModelProp
    fun setItemImageUrl(url: String?) {
        // Blank URLs become null because Picasso rejects an empty path but accepts null and then
        // shows the placeholder.
        val src = if (url.isNullOrBlank()) null else url
        Picasso.get()
            .load(src)
            .placeholder(R.drawable.ic_product_placeholder)
            .into(binding.productIcon)
    }

    @ModelProp
    fun setName(name: String) {
        binding.productInfo.text = name
    }

    @ModelProp
    fun setPrice(price: String) {
        binding.priceText.text = price
    }

    @ModelProp
    fun setSubtotal(subtotal: String) {
        binding.subtotalText.text = subtotal
    }

    @ModelProp
    fun setSwipeMenuVisible(swipeMenuVisible: SwipeMenuVisible?) {
        binding.swipeLayout.apply {
            setSwipeListener(null)
            // A null state takes the else branch and closes without animation.
            if (swipeMenuVisible?.isVisible == true) {
                // Clearing the flag keeps a skip left over from an earlier animated close from
                // swallowing the user's next real close.
                ignoreNextClose = false
                open(false)
            } else {
                // The skip is armed only for an animated close of a layout not yet closed;
                // otherwise no close event follows and the flag would swallow a later user close.
                ignoreNextClose = swipeMenuVisible?.closeAnimation == true && !isClosed()
                close(swipeMenuVisible?.closeAnimation ?: false)
            }
            setSwipeListener(swipeListener)
        }
    }

    @OnViewRecycled
    fun clear() {
        // Detaching on recycle stops a reused view from sending swipe or delete events to the item
        // it last showed.
        unavailableItemListener = null
    }

    @ModelProp
    fun setUnavailableItemListener(listener: ShoppingCartEpoxyController.KeyedUnavailableProductListener?) {
        unavailableItemListener = listener
    }
}
