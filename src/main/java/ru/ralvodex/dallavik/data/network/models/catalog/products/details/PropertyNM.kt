/*
 * Moshi model of one label and value text pair from product details JSON.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyNM(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
)
