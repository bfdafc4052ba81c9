/*
 * One detail of a form draft: field id, error code, description and user message.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class DetailsDraft(
    @Json(name = "field_id")
    val fieldId: Int,
    @Json(name = "error_code")
    val errorCode: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "user_message")
    val userMessage: String
)
