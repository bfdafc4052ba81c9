/*
 * Immutable value record for a catalog category; as a data class, equality compares all six
 * fields.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.categories.simple

import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext

data class SimpleCategory(
  val id: Int,
  val label: String,
  val image: String?,
  val context: CatalogScreenContext,
  val isAlcohol: Boolean,
  val parent: String?
)
