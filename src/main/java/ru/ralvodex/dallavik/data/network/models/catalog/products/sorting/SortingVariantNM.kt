/*
 * One sorting choice from JSON, pairing a string id with its label.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.sorting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class SortingVariantNM(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val label: String
)
