/*
 * Shows a fixed skeleton list while real content loads: an optional header placeholder spanning 2,
 * followed by 31 product placeholders spanning 1 each.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers

import com.airbnb.epoxy.EpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemPlaceholderModelView_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header.HeaderPlaceholderModelView_

class ProductListPlaceholderEpoxyController(private val headerVisible: Boolean = true) :
    EpoxyController() {

    /**
     * The controller takes no data, so the constructor requests its only model build itself.
     * headerVisible is fixed from construction onward.
     */
    init {
        requestModelBuild()
    }

    override fun buildModels() {
        if (headerVisible) {
            HeaderPlaceholderModelView_()
                .id("Header placeholder")
                .spanSizeOverride { _, _, _ -> 2 }.also(::add)
        }

        repeat(31) { index ->
            ProductItemPlaceholderModelView_()
                .id("Product Item Placeholder $index")
                .spanSizeOverride { _, _, _ -> 1 }.also(::add)
        }

    }

}
