/*
 * Each helper creates a new generated model, applies the caller's block to set its id and props,
 * and then adds that model to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.marketPlaceServiceLoadingView(
    modelInitializer: MarketPlaceServiceLoadingViewModelBuilder.() -> Unit
) {
    add(MarketPlaceServiceLoadingViewModel_().apply(modelInitializer))
}

fun ModelCollector.marketPlaceServiceView(
    modelInitializer: MarketPlaceServiceViewModelBuilder.() -> Unit
) {
    add(MarketPlaceServiceViewModel_().apply(modelInitializer))
}
