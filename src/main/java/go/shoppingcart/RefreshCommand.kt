package go.shoppingcart

/**
 * Wraps the cart refresh as a no-arg function that returns value.
 */
class RefreshCommand(val value: Any?, val presenter: GoShoppingCartPresenter) : () -> Any? {
    // Runs the action and hands back the captured value, not the action's result
    override fun invoke(): Any? {
        presenter.shoppingCartModel.refreshMyShoppingCart()
        return value
    }
}
