/*
 * ScreenAction carrying a ShoppingCartLive, distinct from ShoppingCartUpdated, which carries a
 * ShoppingCart.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction()
