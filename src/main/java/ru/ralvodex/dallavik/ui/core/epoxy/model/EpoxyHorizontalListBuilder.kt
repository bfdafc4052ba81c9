/*
 * Gathers models added inside a builder block into the wrapped horizontal list model, while other
 * builder calls go straight to that model.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.model

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

class EpoxyHorizontalListBuilder(
        val horizontalListModel: HorizontalListModelViewModel_ = HorizontalListModelViewModel_()
): ModelCollector, HorizontalListModelViewModelBuilder by horizontalListModel {
    private val modelList = mutableListOf<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        modelList += model
        // Hands over the whole list gathered so far on every add, not only the new model.
        horizontalListModel.models(modelList)
    }
}
