/*
 * Invoking it asks the cart model to delete the product with the event's id and returns the stored
 * result.
 */
package go.shoppingcart

private class DeleteProductCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter,
  private val product: DeleteProduct
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.deleteProduct(product.id)
    return result
  }
}
