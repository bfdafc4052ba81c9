/*
 * Creates a horizontal or vertical list model, runs the given initializer on it, then adds it to
 * this collector.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.horizontalListModelView(
        modelInitializer: HorizontalListModelViewModelBuilder.() -> Unit) {
    HorizontalListModelViewModel_().also(modelInitializer).also { add(it) }
}

inline fun ModelCollector.verticalListModelView(
        modelInitializer: VerticalListModelViewModelBuilder.() -> Unit) {
    VerticalListModelViewModel_().also(modelInitializer).also { add(it) }
}
