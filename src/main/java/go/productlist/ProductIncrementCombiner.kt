/*
 * Pairs a product with the current shopping cart into a ProductIncrementEvent action, keeping both
 * values exactly as received.
 */
package go.productlist

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ProductIncrementCombiner<T1, T2, R> : BiFunction<ProductItem, ShoppingCart, ScreenAction> {
    override fun apply(t1: ProductItem, t2: ShoppingCart): ScreenAction {
        return ProductIncrementEvent(product = t1, cart = t2)
    }
}
