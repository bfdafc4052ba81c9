/*
 * Pairs a session id with a user id; equality compares both.
 */
package ru.ralvodex.dallavik.domain.entities.authentication

data class LoginResult(val sessionId: String, val userId: String)
