/*
 * When invoked, asks the presenter's shopping cart model to sync products, then returns the held
 * value unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

internal class ProcessSyncProductsCommand(
    private val value: Any?,
    private val presenter: GoProductCardPresenter
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.shoppingCartModel.syncProducts()
        return value
    }
}
