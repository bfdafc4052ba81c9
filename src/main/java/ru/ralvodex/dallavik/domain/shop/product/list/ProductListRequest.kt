/*
 * Lists every request the product list accepts; being sealed, a when over it can handle each case
 * without an else branch.
 */
package ru.ralvodex.dallavik.domain.shop.product.list

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting

sealed class ProductListRequest {
    data class Refresh(val categoryId: Int) : ProductListRequest()
    data class LoadPageByNumber(val categoryId: Int, val pageNumber: Int) : ProductListRequest()
    data class LoadFilter(val categoryId: Int) : ProductListRequest()
    /**
     * The only case with no categoryId; it carries the whole filter-and-sorting value instead.
     */
    data class ChangeFilter(val filterAndSorting: ProductFiltersAndSorting) : ProductListRequest()
    data class ChangeSorting(val categoryId: Int, val sortedItemId: String) : ProductListRequest()
    data class FilterCategories(
        val categoryId: Int,
        val filterCategories: List<String>
    ) : ProductListRequest()
}
