/*
 * Builds an Action.AddressUpdated with a new Loading state on every call and takes no input.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object AddressLoadingSupplier : () -> Action.AddressUpdated {
    override fun invoke(): Action.AddressUpdated {
        return Action.AddressUpdated(LceStateGeneric.Loading())
    }
}
