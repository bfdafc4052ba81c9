/*
 * Request model pairing a token with a code string; both must be supplied.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class SendPhoneConfirmationBySmsRequestNM(
    val token: String,
    val code: String
)
