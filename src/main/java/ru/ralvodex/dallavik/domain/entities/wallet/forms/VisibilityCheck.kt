/*
 * Ties a dependant field's visibility to a parent field's value through an operation.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

data class VisibilityCheck(
  val dependantFieldId: Int,
  val parentFieldId: Int,
  val operation: VisibilityCheckOperation,
  val value: String
)
