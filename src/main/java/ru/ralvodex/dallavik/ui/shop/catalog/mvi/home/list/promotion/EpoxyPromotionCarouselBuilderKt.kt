/*
 * Runs the builder block to collect the carousel's children, adds the finished carousel model to
 * this collector, and returns it.
 */
@file:JvmName("EpoxyPromotionCarouselBuilderKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.promotionCarouselBuilder(builder: EpoxyPromotionCarouselBuilder.() -> Unit): PromotionCarouselModel_ {
    val builderImpl = EpoxyPromotionCarouselBuilder()
    builderImpl.builder()
    add(builderImpl.promotionCarouselModel)
    return builderImpl.promotionCarouselModel
}
