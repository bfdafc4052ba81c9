package go.shoppingcart

/**
 * Syncs products only, with no express delivery check, unlike SyncProductsCommand.
 */
class SyncProductsAltCommand(val value: Any?, val presenter: GoShoppingCartPresenter) : () -> Any? {
    // Runs the action and hands back the captured value, not the action's result
    override fun invoke(): Any? {
        presenter.shoppingCartModel.syncProducts()
        return value
    }
}
