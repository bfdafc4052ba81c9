/*
 * Holds one account form's type, its FormStatus, and an optional request id, description and
 * version.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class FormAccount(
  val type: String,
  val status: FormStatus,
  val requestId: Int?,
  val isRequired: Boolean,
  val description: String?,
  val version: Int?
)
