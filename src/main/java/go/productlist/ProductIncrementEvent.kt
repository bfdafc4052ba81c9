/*
 * Screen action pairing a ProductItem with a ShoppingCart as one plain data holder.
 */
package go.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ProductIncrementEvent(val product: ProductItem, val cart: ShoppingCart) : ScreenAction()
