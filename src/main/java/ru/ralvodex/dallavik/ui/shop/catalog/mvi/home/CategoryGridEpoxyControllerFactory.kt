/*
 * Supplies a new CategoryGridEpoxyController on each call, used as the initializer for a lazy
 * property.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid.CategoryGridEpoxyController

internal object CategoryGridEpoxyControllerFactory : () -> CategoryGridEpoxyController {
    override operator fun invoke():CategoryGridEpoxyController= CategoryGridEpoxyController()
}
