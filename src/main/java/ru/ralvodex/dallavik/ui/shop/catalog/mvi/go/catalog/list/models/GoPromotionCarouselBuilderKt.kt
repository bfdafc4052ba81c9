/*
 * Adds a promotion carousel to the current collector, configured and filled by a builder lambda.
 */
@file:JvmName("GoPromotionCarouselBuilderKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.goPromotionCarouselBuilder(
    builder: GoPromotionCarouselBuilder.() -> Unit
): GoPromotionCarouselModel_ {
    val carouselBuilder = GoPromotionCarouselBuilder()
    carouselBuilder.builder()
    // The parent model is added only after the lambda has run, so its children are set first.
    add(carouselBuilder.goPromotionCarouselModel)
    return carouselBuilder.goPromotionCarouselModel
}
