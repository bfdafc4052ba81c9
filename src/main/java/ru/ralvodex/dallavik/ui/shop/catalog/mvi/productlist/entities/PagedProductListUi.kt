/*
 * Pairs a product list screen state with its pagination data for paged loading.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities

import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class PagedProductListUi (
    val productListUi : ProductListUiState,
    val pageable: Pageable
)
