/*
 * Callbacks from a product row for back, delete, count changes and swipe.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

interface ProductItemListener {
    fun onBackScreen()
    fun onDeleteClick()
    fun onIncClick()
    fun onDecClick()
    fun onSwipeMenuVisible(isVisible: Boolean)
}
