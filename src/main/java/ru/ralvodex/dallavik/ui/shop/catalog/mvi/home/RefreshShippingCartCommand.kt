/*
 * Callable that refetches the user's cart through the presenter's cart model, then returns result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class RefreshShippingCartCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.shoppingCartModel.refreshMyShoppingCart()
        return result
    }
}
