/*
 * One form choice read by Moshi: id, placeholder, type, value and a selected flag, all non-null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class FormChoiceResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "placeholder")
    val placeholder: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "selected")
    val selected: Boolean,
    @Json(name = "value")
    val value: String
)
