/*
 * Increments the quantity of the event's product through the presenter's shoppingCartModel, then
 * hands back the preset result unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessProductIncrementEventCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val event: ProductIncrementEvent,
): () -> Any? {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.incrementProductQuantity(event.product)
        return result
    }
}
