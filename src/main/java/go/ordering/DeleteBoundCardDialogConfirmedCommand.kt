/*
 * Unbinds the card whose id is carried by the confirmation action, using the presenter's
 * order-creation model, then returns the stored value.
 */
package go.ordering

class DeleteBoundCardDialogConfirmedCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter,
    private val confirmed: ScreenAction.DeleteBoundCardDialogConfirmed
) : () -> T {

    override fun invoke(): T {
        presenter.orderCreationModel.unbindCard(confirmed.id)
        return value
    }
}
