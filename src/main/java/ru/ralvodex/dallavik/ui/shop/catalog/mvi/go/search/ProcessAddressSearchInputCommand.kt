package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessAddressSearchInputCommand(
    private val result: State,
    private val presenter: GoSearchPresenter,
    private val input: ScreenAction.AddressSearchInput
) : () -> State {
  /**
   * Starts a suggestion update for the typed text; the state is unchanged.
   */
  override fun invoke(): State {
    presenter.ixvaRenModel.updateAddressSuggests(input.input)
    return result
  }
}
