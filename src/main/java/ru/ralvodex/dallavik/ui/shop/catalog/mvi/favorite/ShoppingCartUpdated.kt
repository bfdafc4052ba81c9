/*
 * Carries one ShoppingCart value as a ScreenAction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(
    val shoppingCart: ShoppingCart
) : ScreenAction()
