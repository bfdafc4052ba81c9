/*
 * Payload of an account deletion request, where topic may be null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class DeleteAccountRequestData(
    @Json(name = "topic")
    val topic: String?
)
