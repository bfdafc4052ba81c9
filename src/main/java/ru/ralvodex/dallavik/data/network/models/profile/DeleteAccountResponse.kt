/*
 * Account deletion response, whose payload Moshi reads from the data key.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class DeleteAccountResponse(
    @Json(name = "data")
    val data: DeleteAccountResponseData
)
