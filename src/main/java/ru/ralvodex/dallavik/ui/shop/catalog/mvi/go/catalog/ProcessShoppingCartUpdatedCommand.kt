/*
 * Reacts to a cart update by passing shoppingCartModel the result of address.isNull(), then
 * possibly re-fetching the service, and finally returning the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ProcessShoppingCartUpdatedCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val address: String?,
    private val state: GoCatalogScreen.ViewState,
    private val cart: ShoppingCart,
): () -> Any? {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.shouldShowOverload(address.isNull())
        // Re-fetch the service when the shown address no longer matches the cart's shipping address
        if (state.address.isNotEmpty() && state.address != cart.shippingAddress?.shortAddress) {
            presenter.sparGoCatalogModel.fetchService()
        }
        return result
    }
}
