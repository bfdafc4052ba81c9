/*
 * Invoking it emits the event's express delivery state into the presenter's relay, then returns
 * the stored result.
 */
package go.shoppingcart

private class ExpressDeliveryStateCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter,
  private val state: ExpressDeliveryState
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.expressDeliveryRelay.accept(state.state)
    return result
  }
}
