/*
 * Adds builder-style helpers for model collectors. Each helper creates the view's model class,
 * applies the caller's lambda to set its props, and then adds the finished model to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.categoryAndProductsDividerModelView(modelInitializer: CategoryAndProductsDividerModelViewModelBuilder.() -> Unit) {
  add(CategoryAndProductsDividerModelViewModel_().apply(modelInitializer))
}
fun ModelCollector.searchCategoryTagModelView(modelInitializer: SearchCategoryTagModelViewModelBuilder.() -> Unit) {
  add(SearchCategoryTagModelViewModel_().apply(modelInitializer))
}
