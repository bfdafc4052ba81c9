/*
 * Moshi maps a form page's JSON keys onto this class, with submit_button_name read into
 * submitButtonText.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

/**
 * Name and description may be null, but submitButtonText is a non-null String.
 */
data class FormPageResponse (
    @Json(name = "id")
    val id: Int,

    @Json(name = "number")
    val number: Int,

    @Json(name = "page_name")
    val pageName: String?,

    @Json(name = "page_description")
    val pageDescription: String?,

    @Json(name = "submit_button_name")
    val submitButtonText: String
)
