/*
 * Each helper adds one item to an Epoxy model build: a catalog error view, a product item or a
 * product placeholder. Each creates a new generated model and configures it through the caller's
 * lambda before adding it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.goCatalogErrorView(modelInitializer: GoCatalogErrorViewModelBuilder.() -> Unit) {
    add(GoCatalogErrorViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.goProductItemModelView(modelInitializer: GoProductItemModelViewModelBuilder.() -> Unit) {
    add(GoProductItemModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.goProductItemPlaceholderModelView(modelInitializer: GoProductItemPlaceholderModelViewModelBuilder.() -> Unit) {
    add(GoProductItemPlaceholderModelViewModel_().apply(modelInitializer))
}
