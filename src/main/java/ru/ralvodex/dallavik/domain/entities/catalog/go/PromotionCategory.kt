/*
 * Groups subcategories under one promotion label with its own screen context.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.go

import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory

/**
 * A plain class rather than a data class, so equality and hashing are by reference.
 */
class PromotionCategory(
  val id: Int,
  val label: String,
  val context: CatalogScreenContext,
  val subcategories: List<SubCategory>
)
