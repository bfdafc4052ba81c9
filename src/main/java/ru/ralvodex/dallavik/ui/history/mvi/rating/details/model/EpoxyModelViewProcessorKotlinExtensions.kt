/*
 * Adds to Epoxy's ModelCollector one builder function per rating-details view model: each creates
 * a new model, runs the caller's lambda on it to set props, then adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model

import com.airbnb.epoxy.ModelCollector

/**
 * The model is added only after apply runs, so it is collected with every prop the lambda set.
 */
fun ModelCollector.productRatingDetailsBannerModelView(modelInitializer: ProductRatingDetailsBannerModelViewModelBuilder.() -> Unit) {
    ProductRatingDetailsBannerModelViewModel_().apply { modelInitializer() }.also { add(it) }
}

fun ModelCollector.productRatingDetailsItemModelView(modelInitializer: ProductRatingDetailsItemModelViewModelBuilder.() -> Unit) {
    ProductRatingDetailsItemModelViewModel_().apply { modelInitializer() }.also { add(it) }
}

fun ModelCollector.productRatingDetailsSumModelView(modelInitializer: ProductRatingDetailsSumModelViewModelBuilder.() -> Unit) {
    ProductRatingDetailsSumModelViewModel_().apply { modelInitializer() }.also { add(it) }
}
