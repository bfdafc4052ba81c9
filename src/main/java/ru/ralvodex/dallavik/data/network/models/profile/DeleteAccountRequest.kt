/*
 * Account deletion request, wrapping its payload under the JSON key data.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class DeleteAccountRequest(
    @Json(name = "data")
    val data: DeleteAccountRequestData
)
