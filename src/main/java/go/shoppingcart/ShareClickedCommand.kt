package go.shoppingcart

/**
 * A no-arg function that shares the cart, then returns value unchanged.
 */
class ShareClickedCommand(val value: Any?, val presenter: GoShoppingCartPresenter) : () -> Any? {
    // Runs the action and hands back the captured value, not the action's result
    override fun invoke(): Any? {
        presenter.shoppingCartModel.shareMyCart()
        return value
    }
}
