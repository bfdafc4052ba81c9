/*
 * Wraps an address-change load state, unchanged, into a ShippingAction.AddressChanged action.
 */
package app.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction

val addressChangedMapper: (LceStateGeneric<Unit, Throwable>) -> ShippingAction = {
    ShippingAction.AddressChanged(it)
}
