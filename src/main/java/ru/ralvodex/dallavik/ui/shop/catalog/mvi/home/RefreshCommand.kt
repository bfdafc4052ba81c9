/*
 * Callable that reloads the catalog and then refetches the cart, in that order, returning result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class RefreshCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.catalogMainModel.refresh()
        presenter.shoppingCartModel.refreshMyShoppingCart()
        return result
    }
}
