/*
 * Carries the swipe menu state to bind: whether it is open, and whether closing animates.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

data class SwipeMenuVisible(
    val isVisible: Boolean,
    val closeAnimation: Boolean
)
