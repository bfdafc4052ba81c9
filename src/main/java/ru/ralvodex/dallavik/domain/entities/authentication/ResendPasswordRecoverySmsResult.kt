/*
 * Wraps one token string, typed apart from the other recovery results.
 */
package ru.ralvodex.dallavik.domain.entities.authentication

data class ResendPasswordRecoverySmsResult(
  val token: String
)
