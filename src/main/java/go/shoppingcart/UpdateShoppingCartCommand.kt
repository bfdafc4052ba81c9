package go.shoppingcart

class UpdateShoppingCartCommand(val value: Any?, val presenter: GoShoppingCartPresenter) : () -> Any? {
    // Runs the action and hands back the captured value, not the action's result
    override fun invoke(): Any? {
        // Only express delivery is rechecked here, and the cart itself is not refreshed.
        presenter.goCatalogModel.checkExpressDelivery()
        return value
    }
}
