/*
 * A screen action carrying a ShoppingCart, and data class equality compares that cart.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(
    val shoppingCart: ShoppingCart
) : ScreenAction()
