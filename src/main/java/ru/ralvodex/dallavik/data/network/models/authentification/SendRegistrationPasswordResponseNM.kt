/*
 * Response model holding a session id and an id, both non-null strings.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class SendRegistrationPasswordResponseNM(
    val SessionId: String,
    val Id: String
)
