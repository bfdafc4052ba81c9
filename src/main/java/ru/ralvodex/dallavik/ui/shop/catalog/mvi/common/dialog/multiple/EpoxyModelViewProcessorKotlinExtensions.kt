/*
 * Adds a multiple-select row model to an Epoxy collector once the caller's builder block has
 * configured it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.multipleSelectItemModelView(modelInitializer: MultipleSelectItemModelViewModelBuilder.() -> Unit) {
    val model = MultipleSelectItemModelViewModel_()
    modelInitializer.invoke(model)
    add(model)
}
