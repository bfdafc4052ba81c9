package go.productlist

import kotlin.jvm.functions.Function0

/**
 * Passes the live-updated cart from the event to the shopping cart model, then returns the stored
 * result unchanged.
 */
class ShoppingCartLiveUpdatedCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val updated: ShoppingCartLiveUpdated
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.shoppingCartLiveUpdate(shoppingCartLive = updated.shoppingCart)
        return result
    }
}
