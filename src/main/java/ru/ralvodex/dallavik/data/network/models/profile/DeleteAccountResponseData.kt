/*
 * Payload of an account deletion response, with a nullable status.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class DeleteAccountResponseData(
    @Json(name = "status")
    val status: String?
)
