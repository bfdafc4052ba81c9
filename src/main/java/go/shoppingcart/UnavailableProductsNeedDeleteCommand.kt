package go.shoppingcart

/**
 * A no-arg function that deletes unavailable cart products and returns value.
 */
class UnavailableProductsNeedDeleteCommand(val value: Any?, val presenter: GoShoppingCartPresenter) : () -> Any? {
    // Runs the action and hands back the captured value, not the action's result
    override fun invoke(): Any? {
        presenter.shoppingCartModel.deleteUnavailableProducts()
        return value
    }
}
