package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

/**
 * Pull to refresh: the cart is loaded again while its content stays on screen; no data.
 */
object Refresh : Action()
