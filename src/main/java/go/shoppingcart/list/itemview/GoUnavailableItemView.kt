/*
 * Renders one unavailable shopping-cart row as an Epoxy model view with a name, price, unit and
 * image, and a swipe-reveal layout that exposes a delete button. Epoxy pushes state in through the
 * @ModelProp setters, and swipes and delete clicks go back out through unavailableItemListener.
 * setSwipeMenuVisible drives the swipe layout from model state while the swipe listener is
 * detached. ignoreNextClose drops the one late onClosed that an animated close still reports, so
 * only user gestures are echoed. Recycling clears the listener.
 */
package go.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.squareup.picasso.Picasso

import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoViewShoppingCartUnavailableItemModelBinding
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SwipeMenuVisible
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.UnavailableItemListener

@ModelView(
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
      )
class GoUnavailableItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = defaultValue) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: GoViewShoppingCartUnavailableItemModelBinding

    /**
     * Receives swipe-open, swipe-close and delete events; it is null until Epoxy binds it and
     * again after recycling, and events are dropped while it is null.
     */
    internal var unavailableItemListener : ShoppingCartEpoxyController.KeyedUnavailableProductListener? = null

    // Set while an animated close requested from bound state is still running
    private var ignoreNextClose = false

    // Declared before init so the listener exists when it is attached there
    val swipeListener = object: SwipeRevealLayout.SimpleSwipeListener() {
        override fun onClosed(view: SwipeRevealLayout?) {
            // The close that an animated close from setSwipeMenuVisible reports is skipped.
            if (ignoreNextClose) ignoreNextClose = false else unavailableItemListener?.onSwipeMenuVisible(false)
        }

        override fun onOpened(view: SwipeRevealLayout?) {
            unavailableItemListener?.onSwipeMenuVisible(true)
        }
    }

    init {
        // Inflating with attachToRoot set to true adds the row layout as this FrameLayout's child.
        binding = GoViewShoppingCartUnavailableItemModelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.swipeLayout.setSwipeListener(swipeListener)

        binding.swipeDeleteButton.setOnClickListener {
            unavailableItemListener?.onDeleteClick()
        }

        setBackgroundColor(
                ContextCompat.getColor(context, R.color.colorBackground)
        )
    }

    @ModelProp
    fun setExtendedMode(isExtended: Boolean) = with(binding) {
        priceWithUnit.visibility = if (isExtended) View.VISIBLE else View.GONE
        priceText.visibility = if (isExtended) View.GONE else View.VISIBLE

        // Extended mode uses the primary text colour and an opaque icon; otherwise the row is
        // dimmed to gray and 0.4 alpha.
        val (textColor: Int, alpha: Float) =
                when (isExtended) {
                    true -> R.color.textColorPrimary to 1.0f
                    false -> R.color.primary_gray_40 to 0.4f
                }

        productInfo.setTextColor(context.toColor(textColor))

        productIcon.alpha = alpha
    }

    @ModelProp
    fun setItemImageUrl(url: String?) {
        Picasso
                .get()
                .load(
                        url
                                .let {
                                    // Empty or whitespace-only URLs become null, so Picasso makes
                                    // no request and the placeholder stays shown.
                                    when {
                                        it.isNullOrBlank().not() -> it
                                        else                     -> null
                                    }
                                }
                )
                .placeholder(R.drawable.ic_product_item_image_placeholder)
                .into(binding.productIcon)
    }

    @ModelProp
    fun setName(name: String) {
        binding.productInfo.text = name
    }

    @ModelProp
    fun setSwipeMenuVisible(swipeMenuVisible: SwipeMenuVisible?) {
        with(binding.swipeLayout) {
            // Detaching the listener keeps this programmatic open or close from being reported
            // back as if the user had swiped.
            setSwipeListener(null)
            // True only for an animated close of a layout that is not already closed, e.g.
            // {isVisible=false, closeAnimation=true} on an open row, whose onClosed arrives after
            // the listener is reattached.
            ignoreNextClose = swipeMenuVisible?.isVisible != true && swipeMenuVisible?.closeAnimation == true && !isClosed()

            // A null value or isVisible false closes the menu, animated only when closeAnimation
            // is true; opening is never animated.
            when (swipeMenuVisible?.isVisible == true) {
                true -> open(false)
                else -> {
                    close(swipeMenuVisible?.closeAnimation ?: false)
                }
            }

            setSwipeListener(swipeListener)
        }
    }

    @OnViewRecycled
    fun clear() {
        // Dropping the listener on recycle stops a reused view from reporting to the previous
        // item's listener.
        unavailableItemListener = null
    }


    @ModelProp
    fun setPrice(price: String?) {
        binding.itemShoppingCartBasePrice.text = price
    }

    @ModelProp
    fun setProductUnit(unit: String?) {
        binding.itemShoppingCartUnit.text = unit
    }

    @ModelProp
    fun setUnavailableItemListener(listener: ShoppingCartEpoxyController.KeyedUnavailableProductListener?) {
        unavailableItemListener = listener
    }

    companion object {
        /**
         * Passed as defStyleAttr when callers omit it; zero means no default style attribute.
         */
        private const val defaultValue = 0
    }
}
