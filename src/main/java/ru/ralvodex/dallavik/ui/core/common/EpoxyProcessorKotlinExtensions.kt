/*
 * Builds one loading model with the given block and adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.core.common

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.loading(modelInitializer: LoadingEpoxyModelBuilder.() -> Unit) {
    add(LoadingEpoxyModel_().apply(modelInitializer))
}
