/*
 * Weight-row counterpart of the product listener wrapper: keyed through KeyedListener, it forwards
 * back, delete and swipe-menu visibility callbacks unchanged to the wrapped listener and overrides
 * no quantity callbacks.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ProductWeightItemListener
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener

class KeyedWeightProductListener(
    key: Any,
    listener: ProductWeightItemListener
) : KeyedListener<ProductWeightItemListener>(key, listener), ProductWeightItemListener {

    override fun onBackScreen() {
        listener.onBackScreen()
    }

    override fun onDeleteClick() {
        listener.onDeleteClick()
    }

    override fun onSwipeMenuVisible(isVisible: Boolean) {
        listener.onSwipeMenuVisible(isVisible)
    }
}
