/*
 * Groups a category id with a list of product filters and an optional sorting; it carries no
 * logic.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.list

import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting

data class ProductFiltersAndSorting(
        val categoryId: Int,
        val filters: List<ProductFilter>,
        val sorting: Sorting?
)
