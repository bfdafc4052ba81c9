/*
 * Asks the order-creation model to fetch payment methods, then returns the value given at
 * construction.
 */
package go.ordering

class PaymentMethodClickedCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.orderCreationModel.fetchPaymentMethods()
        return value
    }
}
