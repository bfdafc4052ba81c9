/*
 * Invoking it declines the cart item deletion in the cart model and returns the stored result.
 */
package go.shoppingcart

private class DeleteProductDismissedCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.declineDeleteCartItem()
    return result
  }
}
