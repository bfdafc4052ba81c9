/*
 * Adds a single-select row model to an Epoxy collector once the builder block has configured it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.single

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.singleSelectModelView(modelInitializer: SingleSelectModelViewModelBuilder.() -> Unit) {
    val model = SingleSelectModelViewModel_()
    modelInitializer.invoke(model)
    add(model)
}
