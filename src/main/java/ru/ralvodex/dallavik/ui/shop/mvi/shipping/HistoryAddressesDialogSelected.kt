/*
 * Action carrying an Address, unlike AddressHistoryUpdated, which carries ShippingAddress lists.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address

data class HistoryAddressesDialogSelected(val address: Address) : Action()
