/*
 * Moshi model of a profile form payload: the form itself plus optional validation drafts, request
 * id and version.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class FormResponse(
    @Json(name = "form")
    val form: FormElementResponse,
    @Json(name = "validation")
    val detailsDraft: List<DetailsDraft>?,
    @Json(name = "request_id")
    val requestId: Int?,
    @Json(name = "version")
    val version: Int?
)
