/*
 * Calls syncProducts on the presenter's cart model, then returns value unchanged.
 */
package go.productlist

class SyncProductsCommand(val value: Any?, val presenter: GoProductListPresenter) : () -> Any? {
  override fun invoke(): Any? {
    presenter.shoppingCartModel.syncProducts()
    return value
  }
}
