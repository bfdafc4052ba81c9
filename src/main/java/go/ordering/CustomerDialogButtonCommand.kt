package go.ordering

class CustomerDialogButtonCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter,
    private val state: OrderCreationScreen.CustomerDialogState.State
) : () -> T {

    override fun invoke(): T {
        // The state must be CustomerList; any other state throws ClassCastException before
        // changeCustomer runs.
        // A list without a selection changes nothing.
        (state as OrderCreationScreen.CustomerDialogState.State.CustomerList).selected
            ?.let { presenter.orderCreationModel.changeCustomer(it) }
        return value
    }
}
