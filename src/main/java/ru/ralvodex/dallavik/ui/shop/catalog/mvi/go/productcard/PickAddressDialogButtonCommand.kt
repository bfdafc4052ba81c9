/*
 * Deferred command that converts the address picked in the dialog to its domain form and sets it
 * as the catalog's shipping address.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import common.entities.ShippingAddressUi
import common.entities.toDomain

class PickAddressDialogButtonCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter,
    private val ui: ShippingAddressUi
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.sparGoCatalogModel.changeShippingAddress(ui.toDomain())
        return result
    }

}
