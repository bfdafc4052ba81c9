/*
 * Action wrapping one ProductItem; data class equality compares only that product.
 */
package go.favorites

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductDecrementEvent(val product: ProductItem) : ScreenAction()
