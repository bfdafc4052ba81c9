/*
 * Wraps one token string; data-class equality and hashing rest on it alone.
 */
package ru.ralvodex.dallavik.domain.entities.authentication

data class PasswordRecoveryConfirmationBySmsResult(
  val token: String
)
