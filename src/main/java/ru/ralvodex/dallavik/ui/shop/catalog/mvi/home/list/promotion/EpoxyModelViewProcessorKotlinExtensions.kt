/*
 * Kotlin DSL functions that add generated promotion Epoxy models to any ModelCollector. Each one
 * creates a new model, runs the caller's initializer block on it to set its fields, then adds it
 * to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import com.airbnb.epoxy.ModelCollector

/**
 * Each call adds a separate model, so two calls add two models even with the same initializer.
 */
fun ModelCollector.promotionCarousel(modelInitializer: PromotionCarouselModelBuilder.() -> Unit) {
    add(PromotionCarouselModel_().apply(modelInitializer))
}

fun ModelCollector.promotionHeaderModelView(modelInitializer: PromotionHeaderModelViewModelBuilder.() -> Unit) {
    add(PromotionHeaderModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.promotionShowAllModelView(modelInitializer: PromotionShowAllModelViewModelBuilder.() -> Unit) {
    add(PromotionShowAllModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.promotionTitleModelView(modelInitializer: PromotionTitleModelViewModelBuilder.() -> Unit) {
    add(PromotionTitleModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.shopMenuModelView(modelInitializer: ShopMenuModelViewModelBuilder.() -> Unit) {
    add(ShopMenuModelViewModel_().apply(modelInitializer))
}
