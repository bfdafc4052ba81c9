/*
 * One main category: id, label, product count, alcohol flag, catalog context, and grid and list
 * image strings that may be null.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.categories.main

import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext

data class MainCategory(
    val context: CatalogScreenContext,
    val gridImage: String?,
    val id: Int,
    val label: String,
    val listImage: String?,
    val productsCount: Int,
    val isAlcohol: Boolean
)
