/*
 * Carries one filter's id with optional bounds and variant ids.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.filter

data class FilterProductParams(
    val id: String,
    val max: Float?,
    val min: Float?,
    val variantIds: Set<String>?
)
