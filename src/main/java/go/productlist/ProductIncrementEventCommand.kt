/*
 * Asks the shopping cart model to increment the event's product quantity. Only the product is used
 * here, and the stored result is returned.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class ProductIncrementEventCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val event: ProductIncrementEvent
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.incrementProductQuantity(product = event.product)
        return result
    }
}
