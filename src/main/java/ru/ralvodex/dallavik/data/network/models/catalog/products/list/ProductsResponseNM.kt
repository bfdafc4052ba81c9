/*
 * Decodes one page of a category's product listing: the products, the categories, filters,
 * subcategory filters and sorting shown with them, and the paging data in pageable.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.ralvodex.dallavik.data.network.models.catalog.categories.simple.SimpleCategoryNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.filter.FilterNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.filter.FilterSubcategoryNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.sorting.SortingNM
import ru.ralvodex.dallavik.data.network.models.pagination.PageableNM

/**
 * Only pageable and title must be present and non-null, or the generated adapter throws; every
 * list may be null, so a missing products list must be handled as well as an empty one.
 */
@JsonClass(generateAdapter = true)
data class ProductsResponseNM(
    @Json(name = "categories") val categories: List<SimpleCategoryNM>?,
    @Json(name = "filters") val filters: List<FilterNM>?,
    @Json(name = "pageable") val pageable: PageableNM,
    @Json(name = "parent_title") val parentTitle: String?,
    @Json(name = "products") val products: List<ProductItemNM>?,
    @Json(name = "filter_subcategories") val filterSubcategories: List<FilterSubcategoryNM>?,
    @Json(name = "sorting") val sorting: SortingNM?,
    @Json(name = "title") val title: String
)
