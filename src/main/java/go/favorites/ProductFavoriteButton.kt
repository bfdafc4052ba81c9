/*
 * Action wrapping a single ProductItem, so two instances are equal when their products are equal.
 */
package go.favorites

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ProductFavoriteButton(val product: ProductItem) : ScreenAction()
