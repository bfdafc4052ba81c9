/*
 * Pairs a sorting option's string id with its label text.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.sorting

data class SortingVariant(
    val id: String,
    val label: String
)
