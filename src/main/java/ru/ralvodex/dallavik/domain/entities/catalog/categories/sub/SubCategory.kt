/*
 * Immutable value record for a subcategory, including how many products it holds.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.categories.sub

import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext

/**
 * Constructor order differs from SimpleCategory, so positional arguments cannot be copied between
 * them.
 */
data class SubCategory(
  val id: Int,
  val context: CatalogScreenContext,
  val image: String?,
  val label: String,
  val productsCount: Int,
  val isAlcohol: Boolean
)
