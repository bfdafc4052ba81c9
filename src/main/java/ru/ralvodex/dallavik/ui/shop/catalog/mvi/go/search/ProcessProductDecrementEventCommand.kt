package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessProductDecrementEventCommand(
    private val result: State,
    private val presenter: GoSearchPresenter,
    private val event: ScreenAction.ProductDecrementEvent
) : () -> State {
  /**
   * Asks the cart model to lower this product's quantity; state stays unchanged.
   */
  override fun invoke(): State {
    presenter
        .shoppingCartCatalogModel
        .decrementProductQuantity(event.product)

    return result
  }
}
