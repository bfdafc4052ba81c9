/*
 * Builds a GoToSparOnline event from the cart's current items plus the given product, converted
 * with toCartItem(BigDecimal.ONE).
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import io.reactivex.functions.Function3
import java.math.BigDecimal
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.toCartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class GoToSparOnlineCombiner : Function3<Unit, ShoppingCart, ProductItem, Any> {
    override fun apply(t1: Unit, cart: ShoppingCart, item: ProductItem): Any = GoToSparOnline(
        cart.items?.toMutableList()?.apply {
            add(item.toCartItem(BigDecimal.ONE))
        } ?: emptyList()
    )
}
