/*
 * Moshi model of a subcategory response, pairing a title with the parsed list of subcategory
 * entries.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.categories.sub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategoriesResponseNM(
    @Json(name = "categories") val categories: List<SubCategoryNM>,
    @Json(name = "title") val title: String
)
