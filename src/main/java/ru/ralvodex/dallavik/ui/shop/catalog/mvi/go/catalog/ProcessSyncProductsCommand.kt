/*
 * Asks the presenter's shoppingCartModel to sync products, then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessSyncProductsCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
): () -> Any? {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.syncProducts()
        return result
    }
}
