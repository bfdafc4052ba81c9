/*
 * Adds a new generated product-rating item model, configured by the given lambda, to the Epoxy
 * collector.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.productRatingItemModelView(modelInitializer: ProductRatingItemModelViewModelBuilder.() -> Unit) {
    add(ProductRatingItemModelViewModel_().apply(modelInitializer))
}
