/*
 * Holds one search result screen's categories, products and paging. empty() keeps the given
 * Pageable, or falls back to Pageable(1, 30, 0) when it is null.
 */
package search.entities

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi

data class SearchResponseListUiState(
    val categoryList: List<SimpleCategory>,
    val productList: List<ShoppingCartProductWrapperUi>,
    val pageable: Pageable
) {
    /**
     * True only when both lists are empty, so a result with categories but no products still
     * counts as non-empty.
     */
    fun isEmpty(): Boolean =
        categoryList.isEmpty() && productList.isEmpty()

    companion object {

        fun empty(pageable: Pageable?): SearchResponseListUiState =
            SearchResponseListUiState(
                categoryList = emptyList(),
                productList = emptyList(),
                pageable = pageable ?: Pageable(1, 30, 0)
            )

    }


}
