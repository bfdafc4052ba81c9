/*
 * Builds a GoToSparOnline action from the cart's items plus the given product, which is added as
 * one more cart item with quantity one. The Unit argument only acts as a trigger.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import io.reactivex.functions.Function3
import java.math.BigDecimal
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.toCartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

internal class CreateIntentsWithLatestFrom9 : Function3<Unit, ShoppingCart, ProductItem, ScreenAction.GoToSparOnline> {
  override fun apply(t1: Unit, t2: ShoppingCart, t3: ProductItem): ScreenAction.GoToSparOnline = ScreenAction.GoToSparOnline(
    items = t2.items
        ?.toMutableList()
        ?.apply {
          this.add(
            t3.toCartItem(
                quantity = BigDecimal.ONE
            )
          )
        }
        ?: emptyList()
  )
}
