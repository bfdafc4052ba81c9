/*
 * Moshi request body that nests the user id under a data object, so it serialises as data.user_id.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class LogoutRequest(
    @Json(name = "data") val data: LogoutRequestData
) {
    data class LogoutRequestData(
        @Json(name = "user_id") val userId: Int
    )
}
