/*
 * One entry of ErrorBlock.details: a nullable code and message parsed by Moshi.
 */
package ru.ralvodex.dallavik.data.network.models.update

import com.squareup.moshi.Json

data class ErrorDetailsBlock(
    @Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?
)
