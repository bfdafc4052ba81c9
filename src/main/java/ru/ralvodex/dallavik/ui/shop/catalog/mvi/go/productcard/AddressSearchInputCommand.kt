/*
 * Deferred command that sends the typed address text to the suggest model, then returns the result
 * it was built with, unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

class AddressSearchInputCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter,
    private val input: ScreenAction.AddressSearchInput
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.addressSuggestModel.updateAddressSuggests(input.input)
        return result
    }

}
