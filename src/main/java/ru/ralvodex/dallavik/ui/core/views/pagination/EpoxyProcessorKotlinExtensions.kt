/*
 * Collector extensions that each create a progress or space model, run the caller's builder lambda
 * on it, and then add it to the collector.
 */
package ru.ralvodex.dallavik.ui.core.views.pagination

import com.airbnb.epoxy.ModelCollector

@Suppress("fun")
fun ModelCollector.progressModelView(
    modelInitializer: ProgressModelViewBuilder.() -> Unit
) {
    add(
        ProgressModelView_().apply {
            modelInitializer()
        }
    )
}

@Suppress("fun")
fun ModelCollector.spaceModelView(
    modelInitializer: SpaceModelViewBuilder.() -> Unit
) {
    add(
        SpaceModelView_().apply {
            modelInitializer()
        }
    )
}
