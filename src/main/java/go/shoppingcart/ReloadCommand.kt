package go.shoppingcart

class ReloadCommand(
    val value: Any?,
    val presenter: GoShoppingCartPresenter,
) : () -> Any? {
    // Runs the actions and hands back the captured value, not an action's result
    override fun invoke(): Any? {
        presenter.shoppingCartModel.refreshMyShoppingCart()
        presenter.goCatalogModel.checkService()
        // The cart screen event is set only after the refresh and service check calls.
        presenter.shoppingCartModel.setScreenEvent("cart")
        return value
    }
}
