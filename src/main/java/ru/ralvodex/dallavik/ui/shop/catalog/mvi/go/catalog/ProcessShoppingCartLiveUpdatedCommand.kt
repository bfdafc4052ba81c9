/*
 * Passes the shopping cart carried by the live-update event to
 * shoppingCartModel.shoppingCartLiveUpdate, then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessShoppingCartLiveUpdatedCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val updated: ShoppingCartLiveUpdated,
): () -> Any? {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.shoppingCartLiveUpdate(updated.shoppingCart)
        return result
    }
}
