/*
 * Moshi model of one catalog filter: required id and type, optional range bounds, selection,
 * placeholder and variants.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.filter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys other than id and type may be absent or null and then read as null.
 */
@JsonClass(generateAdapter = true)
data class FilterNM(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String?,
    @Json(name = "max") val max: Float?,
    @Json(name = "max_selected") val maxSelected: Float?,
    @Json(name = "min") val min: Float?,
    @Json(name = "min_selected") val minSelected: Float?,
    @Json(name = "placeholder") val placeholder: String?,
    @Json(name = "selected") val selected: Set<String>?,
    @Json(name = "type") val type: String,
    @Json(name = "variants") val variants: List<FilterVariantNM>?
)
