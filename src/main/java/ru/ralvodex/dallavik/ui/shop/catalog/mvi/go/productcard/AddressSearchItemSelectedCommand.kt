/*
 * Deferred command that turns the chosen address suggestion into a shipping address, sets it on
 * the catalog model, then returns its stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress

class AddressSearchItemSelectedCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter,
    private val selected: ScreenAction.AddressSearchItemSelected
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.sparGoCatalogModel.changeShippingAddress(selected.addressSuggestDetails.toShippingAddress())
        return result
    }

}
