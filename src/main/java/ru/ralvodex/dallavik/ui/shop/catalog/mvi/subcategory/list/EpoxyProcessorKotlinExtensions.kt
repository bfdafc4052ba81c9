/*
 * Builder functions for the header and item placeholders: each creates a new placeholder model,
 * applies the caller's initializer (normally just an id) and adds it to the collector during model
 * building.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.subCategoryHeaderPlaceholder(
    modelInitializer: SubCategoryHeaderPlaceholderModelBuilder.() -> Unit
) {
    add(SubCategoryHeaderPlaceholderModel_().apply(modelInitializer))
}

fun ModelCollector.subCategoryItemPlaceholder(
    modelInitializer: SubCategoryItemPlaceholderModelBuilder.() -> Unit
) {
    add(SubCategoryItemPlaceholderModel_().apply(modelInitializer))
}
