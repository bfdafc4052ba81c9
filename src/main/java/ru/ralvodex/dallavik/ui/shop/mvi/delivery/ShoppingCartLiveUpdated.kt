/*
 * Action wrapping a ShoppingCartLive value; data class equality compares that value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(
    val shoppingCartLive: ShoppingCartLive
) : Action()
