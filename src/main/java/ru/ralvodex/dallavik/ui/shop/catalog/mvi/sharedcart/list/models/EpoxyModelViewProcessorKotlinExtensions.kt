/*
 * Extension builders for an Epoxy model-building block: each creates a fresh generated model, runs
 * the caller's initializer on it, and adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.sharedCartDescriptionModelView(
  modelInitializer: SharedCartDescriptionModelViewModelBuilder.() -> Unit
) {
  // The initializer runs before add, so the props are set before the model is collected.
  add(SharedCartDescriptionModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.sharedCartItem(
  modelInitializer: SharedCartItemModelBuilder.() -> Unit
) {
  add(SharedCartItemModel_().apply(modelInitializer))
}

fun ModelCollector.sharedCartItemPlaceholder(
  modelInitializer: SharedCartItemPlaceholderModelBuilder.() -> Unit
) {
  add(SharedCartItemPlaceholderModel_().apply(modelInitializer))
}
