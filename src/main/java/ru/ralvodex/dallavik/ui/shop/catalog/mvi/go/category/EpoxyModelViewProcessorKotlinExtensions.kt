/*
 * Adds a GoSearchCategoryModelModel_ configured by the given initializer to an Epoxy model
 * collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import com.airbnb.epoxy.ModelCollector

public inline  fun ModelCollector.goSearchCategoryModel(modelInitializer: GoSearchCategoryModelModelBuilder.() ->
    Unit) {
  add(GoSearchCategoryModelModel_().apply(modelInitializer))
}
