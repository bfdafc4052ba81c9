/*
 * Invoking it clears the shopping cart through the cart model and returns the stored result.
 */
package go.shoppingcart

private class ClearShoppingCartAcceptCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.clearMyShoppingCart()
    return result
  }
}
