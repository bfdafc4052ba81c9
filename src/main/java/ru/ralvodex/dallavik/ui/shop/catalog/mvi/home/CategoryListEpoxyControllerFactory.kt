/*
 * Supplies a new CategoryListEpoxyController on each call and serves as the initializer for a lazy
 * property.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical.CategoryListEpoxyController

internal object CategoryListEpoxyControllerFactory : () -> CategoryListEpoxyController {
    override operator fun invoke():CategoryListEpoxyController= CategoryListEpoxyController()
}
