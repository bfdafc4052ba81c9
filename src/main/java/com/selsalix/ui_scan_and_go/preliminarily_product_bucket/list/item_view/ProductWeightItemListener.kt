/*
 * Callbacks from a weighed product row: back, delete, swipe-menu state.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

interface ProductWeightItemListener {
    fun onBackScreen()
    fun onDeleteClick()
    fun onSwipeMenuVisible(isVisible: Boolean)
}
