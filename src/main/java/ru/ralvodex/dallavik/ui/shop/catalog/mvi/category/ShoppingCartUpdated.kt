/*
 * Action wrapping a ShoppingCart; two are equal when their carts are equal.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(val shoppingCart: ShoppingCart) : ScreenAction()
