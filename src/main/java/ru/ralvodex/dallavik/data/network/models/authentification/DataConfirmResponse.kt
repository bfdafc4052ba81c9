/*
 * Reads a confirmation reply made of a status string and an optional "required_screens" list of
 * names.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class DataConfirmResponse(
    @Json(name = "status") val status: String,
    @Json(name = "required_screens") val requiredScreens: List<String>?
)
