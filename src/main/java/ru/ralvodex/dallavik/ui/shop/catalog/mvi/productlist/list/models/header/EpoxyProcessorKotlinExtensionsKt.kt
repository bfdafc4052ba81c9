/*
 * Creates a header placeholder model, applies the caller's block to it, and adds the configured
 * model to this collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.headerPlaceholderModelView(
    modelInitializer:
            HeaderPlaceholderModelViewBuilder.() ->
    Unit
) {
    HeaderPlaceholderModelView_()
        .apply {
            this.modelInitializer()
        }
        .also(::add)
}
