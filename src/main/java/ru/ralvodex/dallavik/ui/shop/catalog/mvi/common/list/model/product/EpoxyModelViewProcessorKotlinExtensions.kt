package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a [ProductItemModelViewModel_] configured by [modelInitializer] to this collector:
 * ```
 * modelCollector.productItemModelView {
 *   ...
 * }
 * ```
 */
fun ModelCollector.productItemModelView(modelInitializer: ProductItemModelViewModelBuilder.() -> Unit) {
    // modelInitializer runs inside apply before add, so the collector only receives a fully
    // configured model.
    add(
        ProductItemModelViewModel_().apply {
            modelInitializer()
        }
    )
}
