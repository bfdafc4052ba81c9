/*
 * Runs the builder block, adds the resulting carousel model to this collector, and returns that
 * model.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.goRecommenedCarouselBuilder(
    builder: GoRecommendedCarouselBuilder.() -> Unit
) : GoRecommendedCarouselModel_ {
    return GoRecommendedCarouselBuilder()
        .apply(builder)
        .also { add(it.goRecommendedCarouselModel) }.goRecommendedCarouselModel
}
