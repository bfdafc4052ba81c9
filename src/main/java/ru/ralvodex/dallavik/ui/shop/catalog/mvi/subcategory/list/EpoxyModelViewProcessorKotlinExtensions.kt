/*
 * Builder functions for the sub-category header and item views: each creates a fresh underscore
 * model, runs the caller's initializer on it to set id and props, then adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.subCategoryHeaderModelView(
    modelInitializer: SubCategoryHeaderModelViewModelBuilder.() -> Unit
) {
    add(SubCategoryHeaderModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.subCategoryItemModelView(
    modelInitializer: SubCategoryItemModelViewModelBuilder.() -> Unit
) {
    add(SubCategoryItemModelViewModel_().apply(modelInitializer))
}
