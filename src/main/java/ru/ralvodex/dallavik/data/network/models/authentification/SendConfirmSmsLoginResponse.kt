/*
 * Response model holding a session id, an id and an integer type, none of them nullable.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class SendConfirmSmsLoginResponse(
    val SessionId: String,
    val Id: String,
    val Type: Int
)
