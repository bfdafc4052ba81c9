package go.shoppingcart

class ShippingAddressUpdatedStateCommand(val value: Any?, val presenter: GoShoppingCartPresenter) : () -> Any? {
    // Runs the actions and hands back the captured value, not an action's result
    override fun invoke(): Any? {
        // The cart is refreshed before the catalog service check, on every call.
        presenter.shoppingCartModel.refreshMyShoppingCart()
        presenter.goCatalogModel.checkService()
        return value
    }
}
