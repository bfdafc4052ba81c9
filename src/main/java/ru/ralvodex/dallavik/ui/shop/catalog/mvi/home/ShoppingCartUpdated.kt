/*
 * ScreenAction pairing a ShoppingCart with a delivery-requested flag; both fields count in
 * equality.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(
  val shoppingCart: ShoppingCart,
  val isDeliveryRequested: Boolean
) : ScreenAction()
