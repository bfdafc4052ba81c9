/*
 * Pairs a product list UI state with a Pageable value in one immutable holder.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities

import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class GoPagedProductListUi(
    val productListUi: GoProductListUiState,
    val pageable: Pageable
)
