/*
 * Request model with a token and a password; Source stays 11 unless the caller passes another
 * value.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class SendRegistrationPasswordRequestNM(
    val token: String,
    val password: String,
    val Source: Int = 11
)
