/*
 * Adds Epoxy DSL functions that build the generated order card model or its placeholder model,
 * apply the caller's configuration, then add it to the collector.
 */
package go.order.list.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.goOrderModelView(modelInitializer: GoOrderModelViewModelBuilder.() -> Unit) {
    add(
        GoOrderModelViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.goOrderModelViewPlaceholder(modelInitializer: GoOrderModelViewPlaceholderModelBuilder.() -> Unit) {
    add(
        GoOrderModelViewPlaceholderModel_()
            .apply(modelInitializer)
    )
}
