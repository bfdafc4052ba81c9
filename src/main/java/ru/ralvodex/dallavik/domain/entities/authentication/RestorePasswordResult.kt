/*
 * Wraps one token string, kept as its own type among recovery results.
 */
package ru.ralvodex.dallavik.domain.entities.authentication

data class RestorePasswordResult(
  val token: String
)
