package go.productlist

import kotlin.jvm.functions.Function0

/**
 * Asks the shopping cart model to refresh the user's cart, then returns the stored result
 * unchanged.
 */
class ShippingAddressUpdatedStateCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.refreshMyShoppingCart()
        return result
    }
}
