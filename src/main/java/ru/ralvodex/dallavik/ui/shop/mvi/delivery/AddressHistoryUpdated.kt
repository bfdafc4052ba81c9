/*
 * Action carrying an LceStateGeneric of a ShippingAddress list, which ActionsReducer routes to
 * processAddressHistoryUpdated.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

data class AddressHistoryUpdated(val addresses: LceStateGeneric<List<ShippingAddress>, String>) : Action()
