/*
 * Asks the shopping cart model to lower the quantity of the event's product, then returns the
 * stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProcessProductDecrementEventCommand(private val result: Any?,
                                          private val presenter: CatalogPresenter,
                                          private val event: ProductDecrementEvent) : () -> Any? {
    override fun invoke(): Any? = result.also {
        presenter.shoppingCartModel.decrementProductQuantity(event.product)
    }
}
