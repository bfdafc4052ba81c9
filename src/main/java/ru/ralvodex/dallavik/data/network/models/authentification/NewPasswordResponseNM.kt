/*
 * Holds a session id and an id, either of which may be null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class NewPasswordResponseNM(
    val SessionId: String?,
    val Id: String?
)
