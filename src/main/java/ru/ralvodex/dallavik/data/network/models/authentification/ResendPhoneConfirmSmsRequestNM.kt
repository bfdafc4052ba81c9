/*
 * Request model that pairs a signature string with a token string; both are required.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class ResendPhoneConfirmSmsRequestNM(
    val signature: String,
    val token: String
)
