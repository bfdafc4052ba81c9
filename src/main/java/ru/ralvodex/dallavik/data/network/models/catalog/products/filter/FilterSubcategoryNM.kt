/*
 * Moshi model of one subcategory choice in a filter, with its product count and selected flag; all
 * four keys are required.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.filter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterSubcategoryNM(
    @Json(name = "id") val id: Int,
    @Json(name = "label") val label: String,
    @Json(name = "products_count") val productsCount: Int,
    @Json(name = "selected") val selected: Boolean
)
