/*
 * Adds a ProductCardImageModelView model to the collector after applying the given builder
 * settings.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.productCardImageModelView(
  modelInitializer: ProductCardImageModelViewModelBuilder.() -> Unit
) {
  add(
    ProductCardImageModelViewModel_().apply(modelInitializer)
  )
}
