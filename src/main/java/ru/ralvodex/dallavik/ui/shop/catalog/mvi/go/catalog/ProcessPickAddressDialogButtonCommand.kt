package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import common.entities.ShippingAddressUi
import common.entities.toDomain

class ProcessPickAddressDialogButtonCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val ui: ShippingAddressUi,
): () -> Any? {
    override fun invoke(): Any? {
        // Converts the picked UI address to a domain value before changing the shipping address.
        presenter.sparGoCatalogModel.changeShippingAddress(ui.toDomain())
        return result
    }
}
