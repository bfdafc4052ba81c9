/*
 * ScreenAction subtype that carries one ShoppingCartLive value; equality compares that value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(
  val shoppingCart: ShoppingCartLive
) : ScreenAction()
