/*
 * Asks the shopping cart model to decrement the quantity of the event's product, then returns the
 * stored result unchanged.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class ProductDecrementEventCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val event: ProductDecrementEvent
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.decrementProductQuantity(product = event.product)
        return result
    }
}
