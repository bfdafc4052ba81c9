/*
 * Request body asking for a category's product list, encoded to JSON by a Moshi-generated adapter.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.ralvodex.dallavik.data.network.models.catalog.products.filter.FilterProductParamsNM

/**
 * Only category_id is required; under Moshi's default settings, null filters and sorting are left
 * out of the body.
 */
@JsonClass(generateAdapter = true)
data class ProductsRequestNM(
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "filter_subcategories") val filterSubcategories: List<String>?,
    @Json(name = "filters") val filters: List<FilterProductParamsNM>?,
    @Json(name = "sorting") val sorting: String?
)
