/*
 * Only refreshes the shopping cart through the presenter's shoppingCartModel, then returns the
 * preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessRefreshShippingCartCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
): () -> Any? {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.refreshMyShoppingCart()
        return result
    }
}
