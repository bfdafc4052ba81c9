package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

/**
 * Forwards the shipping addresses state unchanged into the update action.
 */
object ShippingAddressesUpdateMapper : (LceStateGeneric<ShippingAddresses>) -> Action.ShippingAddressesUpdate {
    override fun invoke(addresses: LceStateGeneric<ShippingAddresses>): Action.ShippingAddressesUpdate {
        return Action.ShippingAddressesUpdate(addresses)
    }
}
