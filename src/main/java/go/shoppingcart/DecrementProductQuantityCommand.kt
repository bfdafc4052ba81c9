/*
 * Invoking it asks the shopping cart model to decrement the quantity of the product with the
 * event's id, then returns the result.
 */
package go.shoppingcart

private class DecrementProductQuantityCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter,
  private val quantity: DecrementProductQuantity
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.decrementProductQuantity(quantity.id)
    return result
  }
}
