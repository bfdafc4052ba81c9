/*
 * Kotlin DSL helpers that each create a fresh generated model, apply the caller's block to set its
 * props, and then add it to the receiving collector. The block runs before add, so every prop is
 * in place when the model is collected. None of them return the model.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.filterTextModelView(
    modelInitializer: FilterTextModelViewModelBuilder.() -> Unit
) {
    FilterTextModelViewModel_()
        .also(modelInitializer)
        .let(this::add)
}

inline fun ModelCollector.filterRangeSliderModelView(
    modelInitializer: FilterRangeSliderModelViewModelBuilder.() -> Unit
) {
    FilterRangeSliderModelViewModel_()
        .also(modelInitializer)
        .let(this::add)
}

inline fun ModelCollector.filterColorItemModelView(
    modelInitializer: FilterColorItemModelViewModelBuilder.() -> Unit
) {
    FilterColorItemModelViewModel_()
        .also(modelInitializer)
        .let(this::add)
}

inline fun ModelCollector.filterColorListModelView(
    modelInitializer: FilterColorListModelViewModelBuilder.() -> Unit
) {
    FilterColorListModelViewModel_()
        .also(modelInitializer)
        .let(this::add)
}
