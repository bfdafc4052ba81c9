package go.ordering

class ReplacementOptionsClickedCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter
) : () -> T {

    /**
     * Requests replacement options from the model, then returns the stored value.
     */
    override fun invoke(): T {
        presenter.orderCreationModel.fetchReplacementOptions()
        return value
    }
}
