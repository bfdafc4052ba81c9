package go.ordering

class RefreshCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter
) : () -> T {

    /**
     * Reloads the shopping cart through the model, then returns the stored value.
     */
    override fun invoke(): T {
        presenter.orderCreationModel.fetchShoppingCart()
        return value
    }
}
