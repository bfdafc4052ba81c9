/*
 * Kotlin builder functions for adding settings rows to an Epoxy `ModelCollector`. Each call
 * creates a fresh model for the matching view and runs the caller's lambda on it to set props and
 * callbacks. It then adds the configured model to the collector.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.descriptionToggleModelView(
    modelInitializer: DescriptionToggleModelViewModelBuilder.() -> Unit
) {
    // `apply` returns the model after the initializer runs, so the collector receives it fully
    // configured. A new instance per call means repeated calls add separate rows.
    add(
        DescriptionToggleModelViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.timeSelectionModelView(
    modelInitializer: TimeSelectionModelViewModelBuilder.() -> Unit
) {
    add(
        TimeSelectionModelViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.deleteAccountDialogModelView(
    modelInitializer: DeleteAccountDialogModelViewModelBuilder.() -> Unit
) {
    add(
        DeleteAccountDialogModelViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.deleteAccountErrorDialogModelView(
    modelInitializer: DeleteAccountErrorDialogModelViewModelBuilder.() -> Unit
) {
    add(
        DeleteAccountErrorDialogModelViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.deleteAccountSucceedDialogModelView(
    modelInitializer: DeleteAccountSucceedDialogModelViewModelBuilder.() -> Unit
) {
    add(
        DeleteAccountSucceedDialogModelViewModel_()
            .apply(modelInitializer)
    )
}
