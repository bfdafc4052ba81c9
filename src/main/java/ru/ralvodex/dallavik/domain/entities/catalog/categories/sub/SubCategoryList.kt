/*
 * Pairs a section title with its ordered subcategories as one group.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.categories.sub

data class SubCategoryList(
  val title: String,
  val categories: List<SubCategory>
)
