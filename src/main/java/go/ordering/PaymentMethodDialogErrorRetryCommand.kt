/*
 * Triggers a fresh payment-methods fetch on the presenter's order-creation model and returns the
 * stored value unchanged.
 */
package go.ordering

class PaymentMethodDialogErrorRetryCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.orderCreationModel.fetchPaymentMethods()
        return value
    }
}
