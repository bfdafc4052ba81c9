/*
 * Moshi model of an API error body. The nested "error" object is read through flat getters on the
 * outer class.
 */
package ru.ralvodex.dallavik.data.network.models

import com.squareup.moshi.Json

data class ApiErrorNetworkModel(
    @Json(name = "error") private val error: Error
) {

    val errorCode: String get() = error.code
    val errorDescription: String get() = error.description
    /**
     * Only the user message can be null. Code and description must be present.
     */
    val errorUserMessage: String? get() = error.userMessage

    data class Error(
        @Json(name = "code") val code: String,
        @Json(name = "description") val description: String,
        @Json(name = "user_message") val userMessage: String?
    )
}
