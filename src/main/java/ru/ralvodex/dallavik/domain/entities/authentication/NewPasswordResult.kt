/*
 * Same fields as LoginResult but a separate type, so the two never interchange.
 */
package ru.ralvodex.dallavik.domain.entities.authentication

data class NewPasswordResult(val sessionId: String, val userId: String)
