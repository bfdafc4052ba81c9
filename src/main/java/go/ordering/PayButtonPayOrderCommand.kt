/*
 * Starts payment of the order with the payment method captured at construction, then returns the
 * stored value.
 */
package go.ordering

import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

class PayButtonPayOrderCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter,
    private val method: PaymentMethod
) : () -> T {

    override fun invoke(): T {
        presenter.orderCreationModel.payOrder(method)
        return value
    }
}
