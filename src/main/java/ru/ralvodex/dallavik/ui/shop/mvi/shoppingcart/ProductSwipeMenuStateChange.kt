package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState

/**
 * Intent of product swipe menu state change.
 */
data class ProductSwipeMenuStateChange(val state: ProductSwipeMenuState) : Action()
