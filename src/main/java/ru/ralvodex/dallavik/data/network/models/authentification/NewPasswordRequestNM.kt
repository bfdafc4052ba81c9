/*
 * Carries a new password and a token, both declared non-null and required.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class NewPasswordRequestNM(
    val Password: String,
    val Token: String
)
