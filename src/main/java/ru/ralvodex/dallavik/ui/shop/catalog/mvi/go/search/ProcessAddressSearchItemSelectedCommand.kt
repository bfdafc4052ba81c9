/*
 * Command that converts the chosen address suggestion into a shipping address and sets it as the
 * catalog model's shipping address. It then returns the result action it was built with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress

internal class ProcessAddressSearchItemSelectedCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter,
    private val selected: ScreenAction.AddressSearchItemSelected
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter
        .sparGoCatalogModel
        .changeShippingAddress(selected.addressSuggestDetails.toShippingAddress())
    return result
  }
}
