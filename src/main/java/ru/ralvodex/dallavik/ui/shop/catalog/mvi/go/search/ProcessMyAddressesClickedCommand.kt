package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessMyAddressesClickedCommand(
    private val result: State,
    private val presenter: GoSearchPresenter
) : () -> State {
  /**
   * Only requests the shipping addresses; the given state is returned as is.
   */
  override fun invoke(): State {
    presenter
        .sparGoCatalogModel
        .fetchShippingAddresses()

    return result
  }
}
