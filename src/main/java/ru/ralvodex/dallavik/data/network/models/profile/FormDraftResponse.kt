/*
 * Form draft response; snake_case JSON keys map to request id, status, version and nullable
 * details.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class FormDraftResponse(
    @Json(name = "request_id")
    val requestId: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "version")
    val version: Int,
    @Json(name = "details")
    val details: List<DetailsDraft>?
)
