/*
 * Deferred command that passes the live cart payload carried by the action to the shopping cart
 * model, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

class ShoppingCartLiveUpdatedCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter,
    private val updated: ScreenAction.ShoppingCartLiveUpdated
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.shoppingCartModel.shoppingCartLiveUpdate(updated.shoppingCartLive)
        return result
    }

}
