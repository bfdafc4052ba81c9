/*
 * Sorting options parsed from JSON: the selected variant id plus the list of variants.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.sorting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * defaultSelectedId may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SortingNM(
    @Json(name = "selected_id")
    val selectedId: String,
    @Json(name = "default_selected_id")
    val defaultSelectedId: String?,
    @Json(name = "variants")
    val variants: List<SortingVariantNM>
)
