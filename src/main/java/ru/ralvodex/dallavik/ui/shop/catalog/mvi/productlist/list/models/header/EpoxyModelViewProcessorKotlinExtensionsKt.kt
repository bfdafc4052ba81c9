/*
 * Creates a header model, configures it with the caller's block, then adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.headerModelView(
    modelInitializer:
            HeaderModelViewModelBuilder.() ->
    Unit
) {
    HeaderModelViewModel_().apply {
        this.modelInitializer()
    }.also(::add)
}
