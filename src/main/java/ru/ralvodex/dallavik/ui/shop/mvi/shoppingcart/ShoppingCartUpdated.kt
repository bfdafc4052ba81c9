package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Action subtype wrapping a ShoppingCart, compared by value as a data class.
 */
data class ShoppingCartUpdated(val shoppingCart: ShoppingCart) : Action()
