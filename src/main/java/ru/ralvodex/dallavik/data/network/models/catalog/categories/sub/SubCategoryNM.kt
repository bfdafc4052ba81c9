/*
 * Moshi model of one subcategory entry, with the same fields as the simple category except that it
 * has a product count and no parent.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.categories.sub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only alcohol has a default, so an absent alcohol key yields null, while products_count has none.
 */
@JsonClass(generateAdapter = true)
data class SubCategoryNM(
    @Json(name = "context") val context: String,
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String?,
    @Json(name = "label") val label: String,
    @Json(name = "products_count") val productsCount: Int,
    @Json(name = "alcohol") val isAlcohol: Boolean? = null
)
