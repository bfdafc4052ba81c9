/*
 * Fetches banners, checks the service and fetches it, in that order, then returns the preset
 * result; unlike the full refresh it leaves the shopping cart alone.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessShoppingCartLoadingStateCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
): () -> Any? {
    override fun invoke(): Any? {
        presenter.sparGoCatalogModel.fetchBanners()
        presenter.sparGoCatalogModel.checkService()
        presenter.sparGoCatalogModel.fetchService()
        return result
    }
}
