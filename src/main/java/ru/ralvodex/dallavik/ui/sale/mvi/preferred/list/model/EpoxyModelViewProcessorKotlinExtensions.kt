/*
 * Gives the controller builder-style helpers. Each inline function creates a new model, applies
 * the caller's block to set its id and props, and then adds the model to the collector.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.preferredHeaderModelView(modelInitializer: PreferredHeaderModelViewModelBuilder.() -> Unit) {
    add(PreferredHeaderModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.salesEmptyModelView(modelInitializer: SalesEmptyModelViewModelBuilder.() -> Unit) {
    add(SalesEmptyModelViewModel_().apply(modelInitializer))
}
