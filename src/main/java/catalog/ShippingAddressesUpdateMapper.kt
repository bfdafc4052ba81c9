/*
 * Wraps the load state of the whole shipping address list in an Action.ShippingAddressesUpdate;
 * AddressUpdated actions, by contrast, carry a single address.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object ShippingAddressesUpdateMapper : (LceStateGeneric<List<ShippingAddress>, Throwable>) -> Action.ShippingAddressesUpdate {
    override fun invoke(addresses: LceStateGeneric<List<ShippingAddress>, Throwable>): Action.ShippingAddressesUpdate {
        return Action.ShippingAddressesUpdate(addresses)
    }
}
