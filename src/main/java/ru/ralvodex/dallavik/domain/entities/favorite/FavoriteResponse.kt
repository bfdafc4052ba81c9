/*
 * Pairs one page of favourite product items with its pagination data.
 */
package ru.ralvodex.dallavik.domain.entities.favorite

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class FavoriteResponse(
    val items: List<ProductItem>,
    val pageable: Pageable
)
