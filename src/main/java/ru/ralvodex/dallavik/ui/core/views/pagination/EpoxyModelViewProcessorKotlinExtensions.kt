/*
 * Creates an ErrorModelViewModel_, applies the caller's builder lambda to it, then adds it to the
 * collector.
 */
package ru.ralvodex.dallavik.ui.core.views.pagination

import com.airbnb.epoxy.ModelCollector

@Suppress("fun")
fun ModelCollector.errorModelView(
    modelInitializer: ErrorModelViewModelBuilder.() -> Unit
) {
    add(
        ErrorModelViewModel_().apply {
            modelInitializer()
        }
    )
}
