/*
 * Epoxy generates a concrete model from this abstract class; it only supplies loading_item as the
 * layout bound through BaseEpoxyHolder.
 */
package ru.ralvodex.dallavik.ui.core.common

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.base.ui.core.epoxy.BaseEpoxyHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class LoadingEpoxyModel : EpoxyModelWithHolder<BaseEpoxyHolder>() {
    override fun getDefaultLayout() = R.layout.loading_item
}
