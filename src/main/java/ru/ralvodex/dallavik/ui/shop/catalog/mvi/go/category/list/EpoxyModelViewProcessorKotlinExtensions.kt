/*
 * Adds a category list row to an Epoxy model build by configuring a new generated model through
 * the given lambda.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.goCategoryListItemSimpleModelView(modelInitializer: GoCategoryListItemSimpleModelViewModelBuilder.() -> Unit) {
    add(GoCategoryListItemSimpleModelViewModel_().apply(modelInitializer))
}
