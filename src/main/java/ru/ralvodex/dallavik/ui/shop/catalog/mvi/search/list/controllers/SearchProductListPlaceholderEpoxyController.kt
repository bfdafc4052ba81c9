/*
 * Shows a fixed grid of product placeholders that needs no input data, so the controller schedules
 * its own model build as soon as it is created.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.controllers

import com.airbnb.epoxy.EpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.productItemPlaceholderModelView

class SearchProductListPlaceholderEpoxyController : EpoxyController() {

    /**
     * Building in init lets placeholders appear without any call from outside.
     */
    init {
        requestModelBuild()
    }

    override fun buildModels() {
        (0..30).forEach { num ->
            productItemPlaceholderModelView {
                // The range 0..30 is inclusive, giving 31 placeholders, each one span wide with an
                // id built from its index.
                id("Search Product Item Placeholder ${num}")
                spanSizeOverride { _, _, _ -> 1 }
            }
        }
    }
}
