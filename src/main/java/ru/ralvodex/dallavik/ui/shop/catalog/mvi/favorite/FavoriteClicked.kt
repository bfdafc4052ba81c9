/*
 * ScreenAction carrying the clicked ProductItem, routed to processFavoriteClicked. Equality
 * follows product.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class FavoriteClicked(
    val product: ProductItem
) : ScreenAction()
