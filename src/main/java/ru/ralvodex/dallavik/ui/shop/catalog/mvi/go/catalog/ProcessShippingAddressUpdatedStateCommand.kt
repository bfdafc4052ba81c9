/*
 * Responds to an updated shipping address by refreshing the shopping cart, then returns the preset
 * result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessShippingAddressUpdatedStateCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
): () -> Any? {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.refreshMyShoppingCart()
        return result
    }
}
