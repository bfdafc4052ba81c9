/*
 * Wraps the loading, content or error state of the shipping-address history list into an
 * AddressHistoryUpdated shipping action.
 */
package app.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

val addressHistoryUpdatedMapper: (LceStateGeneric<List<ShippingAddress>, Throwable>) -> ShippingAction = {
    ShippingAction.AddressHistoryUpdated(it)
}
