/*
 * Forwards the text typed into address search to the presenter's address suggest model, then
 * returns the stored result unchanged.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class AddressSearchInputCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val input: AddressSearchInput
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.addressSuggestModel.updateAddressSuggests(address = input.input)
        return result
    }
}
