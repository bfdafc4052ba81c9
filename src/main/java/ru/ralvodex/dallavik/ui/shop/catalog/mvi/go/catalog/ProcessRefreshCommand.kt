/*
 * Full reload: fetches the service and banners, checks the service, then refreshes the shopping
 * cart, all through the presenter, and returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessRefreshCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
): () -> Any? {
    override fun invoke(): Any? {
        presenter.sparGoCatalogModel.fetchService()
        presenter.sparGoCatalogModel.fetchBanners()
        presenter.sparGoCatalogModel.checkService()
        presenter.shoppingCartModel.refreshMyShoppingCart()
        return result
    }
}
