/*
 * Callable that reloads the catalog only when the new shipping address differs from the given
 * earlier state's, then returns result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ShoppingCartUpdatedRefreshCommand<T>(
    private val result: T,
    private val state: CatalogScreen.ViewState,
    private val ui: CatalogScreen.ShippingMethodStateUi,
    private val presenter: CatalogPresenter
) : () -> T {

    override fun invoke(): T {
        // A null earlier shipping state never equals the non-null new address, so the first cart
        // always reloads.
        if (state.shippingMethodState?.address != ui.address) {
            presenter.catalogMainModel.refresh()
        }
        return result
    }
}
