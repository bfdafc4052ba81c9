/*
 * Screen action that delivers a new ShoppingCartLive value to whatever handles ScreenAction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction()
