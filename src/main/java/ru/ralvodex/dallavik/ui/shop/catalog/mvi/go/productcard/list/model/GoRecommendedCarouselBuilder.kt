/*
 * Gathers child models for the carousel in DSL style. Each add appends to modelList and pushes the
 * whole list into goRecommendedCarouselModel. Other builder calls are delegated to that same
 * model.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.model

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

class GoRecommendedCarouselBuilder(
    internal val goRecommendedCarouselModel: GoRecommendedCarouselModel_ = GoRecommendedCarouselModel_()
) : ModelCollector, GoRecommendedCarouselModelBuilder by goRecommendedCarouselModel {
    private val modelList = mutableListOf<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        modelList.add(model)
        goRecommendedCarouselModel.models(modelList)
    }
}
