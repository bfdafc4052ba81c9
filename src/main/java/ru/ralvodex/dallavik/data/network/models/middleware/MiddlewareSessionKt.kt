/*
 * Turns a session into a two-entry map whose keys match its property names.
 */
@file:JvmName("MiddlewareSessionKt")

package ru.ralvodex.dallavik.data.network.models.middleware

fun MiddlewareSession.toMap(): Map<String, String> {
  return mapOf("session_id" to session_id, "user_id" to user_id)
}
