/*
 * Logout request that names the user and the session by non-null Id and SessionId.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class LogoutRequestNM(
    val Id: String,
    val SessionId: String
)
