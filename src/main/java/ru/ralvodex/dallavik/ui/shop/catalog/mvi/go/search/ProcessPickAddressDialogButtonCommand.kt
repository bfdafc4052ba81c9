/*
 * Command that maps the picked address UI item back to a domain address and sets it as the catalog
 * model's shipping address. It then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import common.entities.ShippingAddressUi
import common.entities.toDomain

internal class ProcessPickAddressDialogButtonCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter,
    private val ui: ShippingAddressUi
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter
        .sparGoCatalogModel
        .changeShippingAddress(ui.toDomain())

    return result
  }
}
