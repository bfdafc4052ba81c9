/*
 * Pairs a session id with a user id, both as non-null strings.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareSession(val session_id: String, val user_id: String)
