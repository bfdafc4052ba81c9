/*
 * Creates a GoSpecificationItemModelViewModel_, lets the caller's lambda set its properties, then
 * adds it to the receiving collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.specification.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.goSpecificationItemModelView (
  modelInitializer: GoSpecificationItemModelViewModelBuilder.() -> kotlin.Unit
) {
  val builder = GoSpecificationItemModelViewModel_()
  builder.modelInitializer()
  this.add(builder)
}
