/*
 * Login reply in which both SessionId and Id may be null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class LoginResponseNM(
    val SessionId: String?,
    val Id: String?
)
