/*
 * Bundles a category's product list with what surrounds it: titles, child categories, filter
 * subcategories, available filters, an optional sorting and a Pageable for paging state.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.list

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterSubcategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class ProductListWithCategories(
        val parentTitle: String?,
        val title: String,
        val categories: List<SimpleCategory>,
        val filterSubcategories: List<FilterSubcategory>,
        val products: List<ProductItem>,
        val filters: List<ProductFilter>,
        val pageable: Pageable,
        val sorting: Sorting?
)
