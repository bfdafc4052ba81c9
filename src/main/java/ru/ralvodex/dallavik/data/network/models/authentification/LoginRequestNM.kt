/*
 * Login request whose capitalized property names carry no @Json renaming; PartnerId defaults to
 * null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class LoginRequestNM(
    val PhoneOrEmail: String,
    val Password: String,
    val PartnerId: String? = null
)
