/*
 * Action pairing a ProductItem with a ShoppingCart, so a handler receives both together in one
 * value.
 */
package go.favorites

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ProductIncrementEvent(
    val product: ProductItem,
    val cart: ShoppingCart
) : ScreenAction()
