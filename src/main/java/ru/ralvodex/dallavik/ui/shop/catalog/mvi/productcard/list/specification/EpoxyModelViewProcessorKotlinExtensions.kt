/*
 * Builds a SpecificationItemModelViewModel_ from a builder lambda and adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.specification

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.specificationItemModelView(modelInitializer: SpecificationItemModelViewModelBuilder.() -> Unit): Unit {
    add(SpecificationItemModelViewModel_().apply(modelInitializer))
}
