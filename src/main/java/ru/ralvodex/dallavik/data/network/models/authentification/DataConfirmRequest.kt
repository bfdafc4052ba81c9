/*
 * Carries a confirmation code as the single JSON "code" field of a request body.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class DataConfirmRequest(
    @Json(name = "code") val code: String
)
