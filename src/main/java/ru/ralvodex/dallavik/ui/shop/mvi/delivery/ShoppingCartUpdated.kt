/*
 * Action wrapping a ShoppingCart value; data class equality compares that value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(
    val shoppingCart: ShoppingCart
) : Action()
