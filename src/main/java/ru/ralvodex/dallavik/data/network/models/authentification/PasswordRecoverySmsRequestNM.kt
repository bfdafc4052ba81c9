/*
 * Carries a phone-or-email string; PartnerId stays null unless a caller supplies it.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class PasswordRecoverySmsRequestNM(
    val PhoneOrEmail: String,
    val PartnerId: String? = null
)
