/*
 * Starts loading the customer list through the order-creation model, then returns the stored
 * value.
 */
package go.ordering

class SelectRecipientClickedCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.orderCreationModel.fetchCustomers()
        return value
    }
}
