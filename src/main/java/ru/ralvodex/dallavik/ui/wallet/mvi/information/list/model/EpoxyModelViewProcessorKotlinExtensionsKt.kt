/*
 * Kotlin builder helper: creates an expandable description model, applies the initializer, adds
 * it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information.list.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.expandableDescriptionModelView(
    modelInitializer: ExpandableDescriptionModelViewModelBuilder.() -> Unit
) {
    add(ExpandableDescriptionModelViewModel_().also(modelInitializer))
}
