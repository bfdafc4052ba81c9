/*
 * Kotlin builder helpers for Epoxy's ModelCollector. Each function creates the generated model for
 * one item view, runs the caller's block on it to set props, and adds the model to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.counterfoilItemView(modelInitializer: CounterfoilItemViewModelBuilder.() -> Unit) {
    // apply runs the block before add, so every prop must be set inside the block.
    add(CounterfoilItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.couponInputItemView(modelInitializer: CouponInputItemViewModelBuilder.() -> Unit) {
    add(CouponInputItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.couponItemView(modelInitializer: CouponItemViewModelBuilder.() -> Unit) {
    add(CouponItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.subtotalErrorItemView(modelInitializer: SubtotalErrorItemViewModelBuilder.() -> Unit) {
    add(SubtotalErrorItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.subtotalItemView(modelInitializer: SubtotalItemViewModelBuilder.() -> Unit) {
    add(SubtotalItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.unavailableItemView(modelInitializer: UnavailableItemViewModelBuilder.() -> Unit) {
    add(UnavailableItemViewModel_().apply(modelInitializer))
}
