/*
 * Command that has the shopping cart model raise the quantity of the event's product, then returns
 * the result action it was built with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessProductIncrementEventCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter,
    private val event: ScreenAction.ProductIncrementEvent
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter
        .shoppingCartCatalogModel
        .incrementProductQuantity(event.product)

    return result
  }
}
