/*
 * Command that has the address suggest model update its suggestions for the typed input, then
 * returns the action it was constructed with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessAddressSearchInputCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter,
    private val input: ScreenAction.AddressSearchInput
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter.addressSuggestModel.updateAddressSuggests(input.input)
    return result
  }
}
