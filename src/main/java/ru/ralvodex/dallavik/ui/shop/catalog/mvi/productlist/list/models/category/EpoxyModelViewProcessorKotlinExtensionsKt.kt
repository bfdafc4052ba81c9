/*
 * Gives DSL helpers that each create a new model for the tag row or a single tag, apply the
 * caller's block to it, then add it to this collector.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.categoryTagListModelView(
    modelInitializer:
            CategoryTagListModelViewModelBuilder.() ->
    Unit
) {
    CategoryTagListModelViewModel_().apply {
        this.modelInitializer()
    }.also(::add)
}

public inline fun ModelCollector.categoryTagModelView(
    modelInitializer:
            CategoryTagModelViewModelBuilder.() ->
    Unit
) {
    CategoryTagModelViewModel_().apply {
        this.modelInitializer()
    }.also(::add)
}
