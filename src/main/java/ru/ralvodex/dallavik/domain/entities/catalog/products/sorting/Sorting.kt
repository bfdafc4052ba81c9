/*
 * Holds the selected sorting id, a default id, and the variants.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.sorting

data class Sorting(
    val selectedId: String,
    val defaultSelectedId: String,
    val variants: List<SortingVariant>
)
