/*
 * Callable command that increments the event's product in the presenter's cart model, then returns
 * the result it was built with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProductIncrementCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter,
    private val event: ProductIncrementEvent
) : () -> T {

    override fun invoke(): T {
        presenter.shoppingCartModel.incrementProductQuantity(event.product)
        return result
    }
}
