/*
 * Deferred command that asks the catalog model to fetch shipping addresses, then returns the
 * stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

class MyAddressesClickedCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.sparGoCatalogModel.fetchShippingAddresses()
        return result
    }

}
