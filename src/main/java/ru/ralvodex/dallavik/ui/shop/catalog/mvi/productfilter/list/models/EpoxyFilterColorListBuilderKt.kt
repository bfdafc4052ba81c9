/*
 * Runs the block on a fresh color list builder so nested items gather inside it, then adds the
 * list model here and returns it.
 */
@file:JvmName("EpoxyFilterColorListBuilderKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.epoxyFilterColorListBuilder(
    builder: EpoxyFilterColorListBuilder.() -> Unit
): FilterColorListModelViewModel_ {
    val colorListBuilder = EpoxyFilterColorListBuilder()
    colorListBuilder.run(builder)
    add(colorListBuilder.viewModel)
    return colorListBuilder.viewModel
}
