/*
 * Builder functions for Epoxy model collectors. Each one creates a generated model, applies the
 * caller's initializer block to it, and then adds it to the collector, so every model is fully
 * configured before it joins the collector's list.
 */
package ru.ralvodex.dallavik.ui.core.banner

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bannerKdPayModelView(modelInitializer: BannerKdPayModelViewModelBuilder.() -> Unit) {
    add(BannerKdPayModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.bannerKdPayShimmerModelView(modelInitializer: BannerKdPayShimmerModelViewModelBuilder.() -> Unit) {
    add(BannerKdPayShimmerModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.bannerView(modelInitializer: BannerViewModelBuilder.() -> Unit) {
    add(BannerViewModel_().apply(modelInitializer))
}

fun ModelCollector.bannersView(modelInitializer: BannersViewModelBuilder.() -> Unit) {
    add(BannersViewModel_().apply(modelInitializer))
}
