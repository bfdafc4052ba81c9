/*
 * Wraps a shopping cart and a flag into a ShoppingCartUpdated action. The cart is passed as given,
 * and the Boolean becomes shouldShowOverload.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

internal class CreateIntentsWithLatestFrom4 : BiFunction<ShoppingCart, Boolean, ScreenAction.ShoppingCartUpdated> {
  override fun apply(t1: ShoppingCart, t2: Boolean): ScreenAction.ShoppingCartUpdated = ScreenAction.ShoppingCartUpdated(
          shoppingCart = t1,
          shouldShowOverload = t2
  )
}
