/*
 * Request model carrying a token and a temporary password, both non-null strings.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class SendConfirmSmsLoginRequestNM(
    val Token: String,
    val TemporaryPassword: String
)
