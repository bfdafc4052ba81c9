/*
 * Wraps a product item and the current shopping cart together in a ProductIncrementEvent; neither
 * value is altered here.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ProductIncrementCombiner : BiFunction<ProductItem, ShoppingCart, Any> {
    override fun apply(item: ProductItem, cart: ShoppingCart): Any {
        return ProductIncrementEvent(item, cart)
    }
}
