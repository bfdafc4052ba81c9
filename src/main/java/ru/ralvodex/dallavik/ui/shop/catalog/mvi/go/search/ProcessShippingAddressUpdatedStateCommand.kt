package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessShippingAddressUpdatedStateCommand(
    private val result: State,
    private val presenter: GoSearchPresenter
) : () -> State {
  override fun invoke(): State {
    // A changed shipping address triggers a cart refresh; state stays unchanged.
    presenter
        .shoppingCartCatalogModel
        .refreshMyShoppingCart()

    return result
  }
}
