/*
 * Deferred command that asks the shopping cart model to refresh the cart, then returns the stored
 * result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

class ShippingAddressUpdatedStateCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.shoppingCartModel.refreshMyShoppingCart()
        return result
    }

}
