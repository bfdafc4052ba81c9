/*
 * Invoked once a cart has loaded: it starts fetching banners, then refreshes the catalog, and
 * returns result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ShoppingCartLoadingStateCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.catalogMainModel.fetchBanners()
        presenter.catalogMainModel.refresh()
        return result
    }
}
