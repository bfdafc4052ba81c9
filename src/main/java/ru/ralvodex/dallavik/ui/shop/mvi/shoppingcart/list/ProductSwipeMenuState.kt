/*
 * Pairs an id with whether its product swipe menu is shown.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list

data class ProductSwipeMenuState(val id: Int, val isVisible: Boolean)
