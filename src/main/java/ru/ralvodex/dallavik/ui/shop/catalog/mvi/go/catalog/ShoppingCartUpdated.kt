/*
 * Screen action that delivers an updated ShoppingCart together with the shouldShowOverload flag.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(
    val shoppingCart: ShoppingCart,
    val shouldShowOverload: Boolean) : ScreenAction()
