/*
 * DSL functions that add the banner and promotion placeholder models to a ModelCollector after
 * applying the caller's settings.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bannerPlaceholderModelView(modelInitializer: BannerPlaceholderModelViewBuilder.() -> Unit) {
    val view = BannerPlaceholderModelView_().apply(modelInitializer)
    add(view)
}

fun ModelCollector.promotionPlaceholderModelView(modelInitializer: PromotionPlaceholderModelViewBuilder.() -> Unit) {
    val view = PromotionPlaceholderModelView_().apply(modelInitializer)
    add(view)
}
