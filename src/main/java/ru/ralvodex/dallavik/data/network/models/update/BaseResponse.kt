/*
 * Generic Moshi envelope holding a status, an optional error and a typed payload; every field is
 * nullable.
 */
package ru.ralvodex.dallavik.data.network.models.update

import com.squareup.moshi.Json

data class BaseResponse<T>(
    @Json(name = "status") val status: String?,
    @Json(name = "error") val error: ErrorBlock?,
    @Json(name = "data") val data: T?
)
