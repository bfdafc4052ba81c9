/*
 * Invoking it asks the shopping cart model to increment the quantity of the product with the
 * event's id, then returns the result.
 */
package go.shoppingcart

private class IncrementProductQuantityCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter,
  private val quantity: IncrementProductQuantity
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.incrementProductQuantity(quantity.id)
    return result
  }
}
