/*
 * Command that asks the shopping cart model to reload the cart, then returns the result action
 * given at construction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessShippingAddressUpdatedStateCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter
        .shoppingCartCatalogModel
        .refreshMyShoppingCart()

    return result
  }
}
