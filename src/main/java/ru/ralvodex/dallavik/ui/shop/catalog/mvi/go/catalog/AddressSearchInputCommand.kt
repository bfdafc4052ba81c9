/*
 * Refreshes the address suggestions for the typed search text each time it is invoked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class AddressSearchInputCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val input: AddressSearchInput
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.addressSuggestModel.updateAddressSuggests(input.input)
        // The preset result is returned as is; nothing from the update flows into it.
        return result
    }
}
