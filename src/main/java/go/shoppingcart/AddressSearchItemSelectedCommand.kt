/*
 * Invoking it converts the selected suggestion's details to a shipping address, sets that on the
 * catalog model, and returns the stored result.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress

private class AddressSearchItemSelectedCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter,
  private val selected: AddressSearchItemSelected
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.goCatalogModel.changeShippingAddress(selected.addressSuggestDetails.toShippingAddress())
    return result
  }
}
