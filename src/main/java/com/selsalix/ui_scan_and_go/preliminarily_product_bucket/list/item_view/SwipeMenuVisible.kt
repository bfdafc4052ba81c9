/*
 * Requested swipe-menu state, plus whether closing it should animate.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

data class SwipeMenuVisible(val isVisible: Boolean, val closeAnimation: Boolean)
