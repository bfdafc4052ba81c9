/*
 * Adds a GoCategoryTagCarouselModel_, set up by the given builder block, to an Epoxy
 * ModelCollector so the model can be declared in DSL style.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.models

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.goCategoryTagCarousel(modelInitializer:
		GoCategoryTagCarouselModelBuilder.() -> Unit) {
	add(GoCategoryTagCarouselModel_().apply(modelInitializer))
}
