/*
 * Puts a product and the current shopping cart into a ProductIncrementEvent, with the first
 * argument as the product and the second as the cart. Neither value is altered.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

internal class CreateIntentsWithLatestFrom7 : BiFunction<ProductItem, ShoppingCart, ScreenAction.ProductIncrementEvent> {
  override fun apply(t1: ProductItem, t2: ShoppingCart): ScreenAction.ProductIncrementEvent =
          ScreenAction.ProductIncrementEvent(t1, t2)
}
