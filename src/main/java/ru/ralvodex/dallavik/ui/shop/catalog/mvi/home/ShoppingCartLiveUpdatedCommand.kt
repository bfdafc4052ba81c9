/*
 * Callable that forwards the cart from a live update action to the cart model, then returns the
 * preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ShoppingCartLiveUpdatedCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter,
    private val updated: ShoppingCartLiveUpdated
) : () -> T {
    override fun invoke(): T {
        presenter.shoppingCartModel.shoppingCartLiveUpdate(updated.shoppingCart)
        return result
    }
}
