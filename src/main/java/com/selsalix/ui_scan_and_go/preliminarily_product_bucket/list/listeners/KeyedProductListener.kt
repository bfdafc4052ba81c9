/*
 * Pairs a ProductItemListener with a key through KeyedListener and relays all five callbacks
 * (back, swipe-menu visibility, decrement, delete and increment) unchanged to the wrapped
 * listener. BaseBucketEpoxyController creates these with the row position as key and an anonymous
 * listener that turns each callback into a relay event.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ProductItemListener
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener

class KeyedProductListener(key: Any,
                           listener: ProductItemListener) : KeyedListener<ProductItemListener>(key, listener), ProductItemListener {
    override fun onBackScreen() {
        listener.onBackScreen()
    }

    override fun onSwipeMenuVisible(isVisible: Boolean) {
        listener.onSwipeMenuVisible(isVisible)
    }

    override fun onDecClick() {
        listener.onDecClick()
    }

    override fun onDeleteClick() {
        listener.onDeleteClick()
    }

    override fun onIncClick() {
        listener.onIncClick()
    }
}
