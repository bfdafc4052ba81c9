/*
 * Builds a GoToSparOnline action from the current cart and the tapped product, ignoring the Unit
 * trigger.
 */
package go.productlist

import io.reactivex.functions.Function3
import java.math.BigDecimal
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.toCartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class GoToSparOnlineCombiner<T1, T2, T3, R> : Function3<Unit, ShoppingCart, ProductItem, ScreenAction> {
    override fun apply(t1: Unit, t2: ShoppingCart, t3: ProductItem): ScreenAction {
        // toMutableList makes a new list, so the cart's own list is left unchanged. For example, a
        // cart with two items gives three, with the product appended through
        // toCartItem(BigDecimal.ONE). If items is null, the result is an empty list and the
        // product is not added.
        val items = t2.items?.toMutableList()?.apply {
            add(t3.toCartItem(BigDecimal.ONE))
        } ?: emptyList()

        return GoToSparOnline(items = items)
    }
}
