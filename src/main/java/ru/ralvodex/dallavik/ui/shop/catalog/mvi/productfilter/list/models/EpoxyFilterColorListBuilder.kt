package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

/**
 * Builder of the color list model: nested models added to it become the list's models,
 * other props are delegated to the list model.
 */
class EpoxyFilterColorListBuilder(
    internal val viewModel: FilterColorListModelViewModel_ = FilterColorListModelViewModel_()
) : FilterColorListModelViewModelBuilder by viewModel, ModelCollector {
    private val models = arrayListOf<EpoxyModel<*>>()

    /**
     * The whole list collected so far is passed again on every add. The list model therefore
     * always holds every child added up to now.
     */
    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        viewModel.models(models)
    }
}
