/*
 * Moshi model of one filter option; only id is required, while color and label may be null.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.filter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterVariantNM(
    @Json(name = "color") val color: String?,
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String?
)
