/*
 * Invoking it confirms the cart item deletion through acceptDeleteCartItem on the cart model and
 * returns the stored result.
 */
package go.shoppingcart

private class DeleteProductAcceptCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.acceptDeleteCartItem()
    return result
  }
}
