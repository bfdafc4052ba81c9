/*
 * Carries a shipping-address list wrapped in LceStateGeneric, whose error type is String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

data class AddressHistoryUpdated(val addresses: LceStateGeneric<List<ShippingAddress>, String>) :
    Action()
