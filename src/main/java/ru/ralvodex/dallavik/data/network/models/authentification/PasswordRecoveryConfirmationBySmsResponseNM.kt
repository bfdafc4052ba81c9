/*
 * Wraps one nullable string value, so readers must handle null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class PasswordRecoveryConfirmationBySmsResponseNM(
    val value: String?
)
