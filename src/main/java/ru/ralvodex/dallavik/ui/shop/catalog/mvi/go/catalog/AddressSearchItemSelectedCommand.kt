/*
 * Applies a chosen address suggestion as the cart's shipping address when invoked, then returns
 * the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress

class AddressSearchItemSelectedCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val selected: AddressSearchItemSelected
) : () -> Any? {

    override fun invoke(): Any? {
        // The suggestion details are converted with toShippingAddress before the catalog model
        // receives them.
        presenter.sparGoCatalogModel.changeShippingAddress(selected.addressSuggestDetails.toShippingAddress())
        return result
    }
}
