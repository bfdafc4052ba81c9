/*
 * Invoking it passes the event's product quantity to the shopping cart model's edit call, then
 * returns the stored result.
 */
package go.shoppingcart

private class ChangeProductQuantityCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter,
  private val quantity: ChangeProductQuantity
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.editProductQuantity(quantity.productQuantity)
    return result
  }
}
