/*
 * Invoking it asks the catalog model to fetch shipping addresses, then returns the stored result.
 */
package go.shoppingcart

private class MyAddressesClickedCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.goCatalogModel.fetchShippingAddresses()

    return result
  }
}
