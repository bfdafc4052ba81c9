/*
 * Lets Epoxy build code write specialOffersCategoryModelView { ... }: the function creates a
 * model, runs the block to set its props, then adds the model to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.models

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.specialOffersCategoryModelView(modelInitializer: SpecialOffersCategoryModelViewModelBuilder.() -> Unit) {
    add(SpecialOffersCategoryModelViewModel_().apply(modelInitializer))
}
