/*
 * Immutable result of validating a form field, with an optional error message.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

data class ValidationResult(
  val isValid: Boolean,
  val isRequired: Boolean,
  val errorMessage: String?
)
