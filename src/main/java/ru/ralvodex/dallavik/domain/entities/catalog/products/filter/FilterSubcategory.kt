/*
 * Describes one subcategory option with its label, product count and selection flag.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.filter

class FilterSubcategory(
    val id: Int,
    val label:String,
    val productsCount: Int,
    val selected: Boolean
)
