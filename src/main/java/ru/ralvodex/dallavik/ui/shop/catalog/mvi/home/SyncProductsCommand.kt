/*
 * Callable that asks the cart model to sync products, then returns result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class SyncProductsCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.shoppingCartModel.syncProducts()
        return result
    }
}
