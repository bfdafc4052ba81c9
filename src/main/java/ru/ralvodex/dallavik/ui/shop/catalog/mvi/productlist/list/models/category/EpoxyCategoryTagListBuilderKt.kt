/*
 * Runs the block on a new EpoxyCategoryTagListBuilder, then adds its model to this collector and
 * returns that model.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.categoryTagListBuilder(
    builder:
    EpoxyCategoryTagListBuilder.() -> Unit
): CategoryTagListModelViewModel_ {
    return EpoxyCategoryTagListBuilder().apply {
        this.builder()
    }.also {
        this.add(it.viewModel)
    }.viewModel
}
