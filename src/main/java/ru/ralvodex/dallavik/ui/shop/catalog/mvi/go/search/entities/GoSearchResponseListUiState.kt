/*
 * Bundles what the search results list renders: categories and how many of them to show, whether
 * an expand button appears, product rows and the paging position. empty() builds a starting state
 * with nothing shown.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.entities

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi

data class GoSearchResponseListUiState(
    val visibleCategories: Int,
    val expandButtonVisible: Boolean,
    val categoryList: List<SimpleCategory>,
    val productList: List<GoProductItemUi>,
    val pageable: Pageable
) {
    fun isEmpty(): Boolean = categoryList.isEmpty() && productList.isEmpty()

    companion object {
        // When no Pageable is given, this falls back to Pageable(1, 30, 0), so the result always
        // carries a non-null paging position.
        fun empty(pageable: Pageable?): GoSearchResponseListUiState = GoSearchResponseListUiState(
            visibleCategories = 0,
            expandButtonVisible = false,
            categoryList = emptyList(),
            productList = emptyList(),
            pageable = pageable ?: Pageable(1, 30, 0)
        )
    }
}
