/*
 * Moshi model linking a form field id to a map of string operations.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class FormVisibilityOptionResponse(
    @Json(name = "field_id")
    val fieldId: Int,
    @Json(name = "operation")
    val operations: Map<String, String>
)
