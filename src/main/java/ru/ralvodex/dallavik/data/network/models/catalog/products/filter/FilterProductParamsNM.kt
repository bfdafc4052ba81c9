/*
 * Moshi model of one filter's chosen range or variant ids, keyed by filter id.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.filter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Repeated variant ids collapse in the Set.
 */
@JsonClass(generateAdapter = true)
data class FilterProductParamsNM(
    @Json(name = "id") val id: String,
    @Json(name = "max") val max: Float?,
    @Json(name = "min") val min: Float?,
    @Json(name = "variant_ids") val variantIds: Set<String>?
)
