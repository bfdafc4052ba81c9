/*
 * Invoking it pushes the typed search text into the address suggest model, then returns the stored
 * result.
 */
package go.shoppingcart

private class AddressSearchInputCommand(
  private val result: Any?,
  private val presenter: GoShoppingCartPresenter,
  private val input: AddressSearchInput
) : Function0<Any?> {
  override fun invoke(): Any? {
    presenter.addressSuggestModel.updateAddressSuggests(input.input)
    return result
  }
}
