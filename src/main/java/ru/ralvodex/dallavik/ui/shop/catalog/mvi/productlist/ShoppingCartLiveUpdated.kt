/*
 * A screen action carrying a ShoppingCartLive value, and data class equality compares that value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(
    val shoppingCart: ShoppingCartLive
) : ScreenAction()
