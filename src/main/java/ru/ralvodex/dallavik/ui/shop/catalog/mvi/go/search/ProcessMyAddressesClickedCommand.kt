/*
 * Command that asks the catalog model to fetch the shipping addresses, then returns the result
 * action supplied at construction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessMyAddressesClickedCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter
        .sparGoCatalogModel
        .fetchShippingAddresses()

    return result
  }
}
