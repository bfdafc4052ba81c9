/*
 * Re-requests the customer list from the presenter's order-creation model, then returns the stored
 * value.
 */
package go.ordering

class CustomerDialogErrorRetryCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.orderCreationModel.fetchCustomers()
        return value
    }
}
