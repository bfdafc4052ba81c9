/*
 * Pairs a product id with whether its swipe menu is shown.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils

data class ProductSwipeMenuState(
    val id: Int,
    val isVisible: Boolean
)
