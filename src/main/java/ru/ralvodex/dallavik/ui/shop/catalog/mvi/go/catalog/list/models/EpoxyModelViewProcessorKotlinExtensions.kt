/*
 * Kotlin extension functions that let Epoxy model-building code add any of six row models through
 * a builder lambda. Every function creates a new model instance, runs the caller's lambda on it to
 * set its props, and only then adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.goCategoryButtonModelView(modelInitializer: GoCategoryButtonModelViewModelBuilder.() -> Unit) {
    // The lambda runs inside also, before add, so the model is fully configured by the time the
    // collector receives it.
    add(GoCategoryButtonModelViewModel_().also { modelInitializer(it) })
}

fun ModelCollector.goMainCategoryModelView(modelInitializer: GoMainCategoryModelViewModelBuilder.() -> Unit) {
    add(GoMainCategoryModelViewModel_().also { modelInitializer(it) })
}

fun ModelCollector.goPromotionCarousel(modelInitializer: GoPromotionCarouselModelBuilder.() -> Unit) {
    add(GoPromotionCarouselModel_().also { modelInitializer(it) })
}

fun ModelCollector.goPromotionTitleModelView(modelInitializer: GoPromotionTitleModelViewModelBuilder.() -> Unit) {
    add(GoPromotionTitleModelViewModel_().also { modelInitializer(it) })
}

fun ModelCollector.infoModelView(modelInitializer: InfoModelViewModelBuilder.() -> Unit) {
    add(InfoModelViewModel_().also { modelInitializer(it) })
}

fun ModelCollector.infoPlaceholderModelView(modelInitializer: InfoPlaceholderModelViewModelBuilder.() -> Unit) {
    add(InfoPlaceholderModelViewModel_().also { modelInitializer(it) })
}
