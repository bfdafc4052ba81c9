/*
 * Screen action that carries a fresh ShoppingCartLive snapshot.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction()
