/*
 * Action carrying one ProductItem, with equals and copy generated from it.
 */
package go.favorites

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductItemSelectedEvent(val product: ProductItem) : ScreenAction()
