/*
 * Parameters for fetching a category's product list; subcategory strings, filters and sorting may
 * be null, and sorting is plain text.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.list

import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterProductParams

data class ProductListParams(
        val categoryId: Int,
        val filterSubcategories: List<String>?,
        val filters: List<FilterProductParams>?,
        val sorting: String?
)
