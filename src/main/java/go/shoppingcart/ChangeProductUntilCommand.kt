/*
 * Invoking it calls changeProductUntil on the shopping cart model with the event's id, then
 * returns the stored result.
 */
package go.shoppingcart

private class ChangeProductUntilCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter,
  private val until: ChangeProductUntil
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.changeProductUntil(until.id)
    return result
  }
}
