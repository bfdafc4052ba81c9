/*
 * Turns (title, content) pairs into one specification row each, in list order.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.specification

import com.airbnb.epoxy.TypedEpoxyController

class SpecificationsEpoxyController : TypedEpoxyController<List<Pair<String, String>>>() {
    override fun buildModels(specifications: List<Pair<String, String>>) {
        specifications.forEach {
            specificationItemModelView {
                // The title is also the model id, so equal first values give equal ids.
                id(it.first)
                title(it.first)
                content(it.second)
            }
        }
    }
}
