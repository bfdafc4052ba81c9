/*
 * Lets a model collector build one error backdrop model and add it.
 */
package ru.ralvodex.dallavik.ui.core.common

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.errorBackdropView(modelInitializer: ErrorBackdropViewModelBuilder.() -> Unit) {
    add(ErrorBackdropViewModel_().apply(modelInitializer))
}
