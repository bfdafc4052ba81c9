/*
 * Pairs a temporary password with a token, and neither may be null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class PasswordRecoveryConfirmationBySmsRequestNM(
    val TemporaryPassword: String,
    val Token: String
)
