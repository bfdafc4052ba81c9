/*
 * Screen action carrying one ProductItem; equality compares that item.
 */
package go.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductDecrementEvent(val product: ProductItem) : ScreenAction()
