/*
 * Turns a list of shipping addresses into UI items and wraps them in a ShippingAddresses action.
 * Each item whose full address equals the cart's shipping address is marked as selected.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import common.entities.toUi
import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

internal class CreateIntentsWithLatestFrom5 : BiFunction<List<ShippingAddress>, ShoppingCart, ScreenAction.ShippingAddresses> {
  override fun apply(t1: List<ShippingAddress>, t2: ShoppingCart): ScreenAction.ShippingAddresses = t1
          .map { address ->
            if (address.fullAddress == t2.shippingAddress?.fullAddress) {
              address
                      .toUi()
                      .copy(isSelected = true)
            } else {
              address.toUi()
            }
          }
          .let { ScreenAction.ShippingAddresses(it) }
}
