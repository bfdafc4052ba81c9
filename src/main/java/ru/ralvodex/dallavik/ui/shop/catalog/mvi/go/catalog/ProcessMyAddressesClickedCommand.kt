/*
 * On invoke asks the presenter's sparGoCatalogModel to fetch shipping addresses, then returns the
 * preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessMyAddressesClickedCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.sparGoCatalogModel.fetchShippingAddresses()
        return result
    }
}
