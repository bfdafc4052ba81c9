package ru.ralvodex.dallavik.domain.entities.catalog.products

/**
 * One specification of a product, such as its weight or country, as a label and its value.
 */
data class Property(
    val label: String,
    val value: String
)
