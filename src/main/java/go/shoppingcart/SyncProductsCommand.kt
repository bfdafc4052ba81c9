package go.shoppingcart

class SyncProductsCommand(val value: Any?, val presenter: GoShoppingCartPresenter) : () -> Any? {
    // Runs the actions and hands back the captured value, not an action's result
    override fun invoke(): Any? {
        presenter.shoppingCartModel.syncProducts()
        // Express delivery is checked after syncing, unlike in SyncProductsAltCommand.
        presenter.goCatalogModel.checkExpressDelivery()
        return value
    }
}
