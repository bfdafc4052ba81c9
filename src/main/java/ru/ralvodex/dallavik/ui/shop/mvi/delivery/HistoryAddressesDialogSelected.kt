/*
 * Action carrying the Address picked in the history addresses dialog; data class equality compares
 * it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address

data class HistoryAddressesDialogSelected(
    val address: Address
) : Action()
