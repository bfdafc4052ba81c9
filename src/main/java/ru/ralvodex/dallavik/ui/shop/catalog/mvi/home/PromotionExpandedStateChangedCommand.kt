/*
 * Callable that stores the promotion expanded flag in the catalog model, then returns the preset
 * result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class PromotionExpandedStateChangedCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter,
    private val isExpanded: Boolean
) : () -> T {

    override fun invoke(): T {
        presenter.catalogMainModel.setPromotionsExpanded(isExpanded)
        return result
    }
}
