/*
 * Callable that calls setDeliveryAddressOpened on the catalog model, then returns the result it
 * holds.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ShoppingCartUpdatedDeliveryCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter
) : () -> T {
    override fun invoke(): T {
        presenter.catalogMainModel.setDeliveryAddressOpened()
        return result
    }
}
