/*
 * Asks the presenter's cart model to sync products, then returns the value the command was built
 * with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

class ProcessSyncProductsCommand(
    private val value: Any?,
    private val presenter: GoSearchPresenter
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.shoppingCartCatalogModel.syncProducts()
        return value
    }
}
