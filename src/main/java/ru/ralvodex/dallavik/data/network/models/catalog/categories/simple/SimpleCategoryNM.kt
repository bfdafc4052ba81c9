/*
 * Moshi network model of one catalog category, filled by the generated adapter from the JSON keys
 * named in each @Json annotation.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.categories.simple

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When the alcohol or parent key is absent, the property falls back to its null default; context,
 * id and label have no default.
 */
@JsonClass(generateAdapter = true)
data class SimpleCategoryNM(
    @Json(name = "context") val context: String,
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String?,
    @Json(name = "label") val label: String,
    @Json(name = "alcohol") val isAlcohol: Boolean? = null,
    @Json(name = "parent") val parent: String? = null
)
