/*
 * Builds a horizontal list model from a builder block, then adds it to this collector and returns
 * it.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.horizontalListBuilder(
        builder: EpoxyHorizontalListBuilder.() -> Unit
): HorizontalListModelViewModel_ = EpoxyHorizontalListBuilder().apply(builder).horizontalListModel.also { add(it) }
