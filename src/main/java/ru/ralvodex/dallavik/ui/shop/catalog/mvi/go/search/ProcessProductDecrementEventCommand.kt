/*
 * Command that has the shopping cart model lower the quantity of the event's product, then returns
 * the result action it was built with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessProductDecrementEventCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter,
    private val event: ScreenAction.ProductDecrementEvent
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter
        .shoppingCartCatalogModel
        .decrementProductQuantity(event.product)

    return result
  }
}
