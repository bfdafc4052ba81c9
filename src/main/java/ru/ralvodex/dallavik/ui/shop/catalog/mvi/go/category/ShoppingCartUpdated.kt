/*
 * Carries an updated shopping cart as a screen action.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(
    val shoppingCart: ShoppingCart
) : ScreenAction()
