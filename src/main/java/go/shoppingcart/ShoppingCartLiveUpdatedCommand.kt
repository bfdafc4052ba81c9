package go.shoppingcart

class ShoppingCartLiveUpdatedCommand(val value: Any?, val presenter: GoShoppingCartPresenter, val updated: ShoppingCartLiveUpdated) :
    () -> Any? {
    // Runs the action and hands back the captured value, not the action's result
    override fun invoke(): Any? {
        // Only the shoppingCart of the captured update is forwarded to the model.
        presenter.shoppingCartModel.shoppingCartLiveUpdate(updated.shoppingCart)
        return value
    }
}
