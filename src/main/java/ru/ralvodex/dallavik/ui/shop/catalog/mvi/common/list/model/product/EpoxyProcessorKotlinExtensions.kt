package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a [ProductItemPlaceholderModelView_] configured by [modelInitializer] to this collector:
 * ```
 * modelCollector.productItemPlaceholderModelView {
 *   ...
 * }
 * ```
 */
fun ModelCollector.productItemPlaceholderModelView(modelInitializer: ProductItemPlaceholderModelViewBuilder.() -> Unit) {
    // modelInitializer runs inside apply before add, so the collector only ever receives the model
    // after all its props are set.
    add(
        ProductItemPlaceholderModelView_().apply {
            modelInitializer()
        }
    )
}
