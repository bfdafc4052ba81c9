/*
 * Bundles the filter bar state, paged product list and sorting state into one value, which
 * ProductListState carries inside its LceStateGeneric.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.PagedProductListUi

data class ProductListResult(
    val filterBarState: ProductListScreen.FilterBarState,
    val pagedProductListUi: PagedProductListUi,
    val sortingUiState: ProductListScreen.SortingUiState
)
