/*
 * Pairs a required name with an optional description as plain immutable data.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class FromAndToElement(
  val name: String,
  val description: String?
)
