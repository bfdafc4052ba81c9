package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessProductIncrementEventCommand(
    private val result: State,
    private val presenter: GoSearchPresenter,
    private val event: ScreenAction.ProductIncrementEvent
) : () -> State {
  /**
   * Asks the cart model to raise this product's quantity; state stays unchanged.
   */
  override fun invoke(): State {
    presenter
        .shoppingCartCatalogModel
        .incrementProductQuantity(event.product)

    return result
  }
}
