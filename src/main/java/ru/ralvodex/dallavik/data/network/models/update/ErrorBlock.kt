package ru.ralvodex.dallavik.data.network.models.update

import com.squareup.moshi.Json

/**
 * description is declared in the body, not the constructor, so equals, hashCode and toString
 * ignore it.
 */
data class ErrorBlock(
    @Json(name = "code") val code: String?,
    @Json(name = "user_message") val userMessage: String?,
    @Json(name = "details") val details: List<ErrorDetailsBlock>?
) {
    // Shown to the user; taken from the server's user message.
    val description: String? = userMessage
}
