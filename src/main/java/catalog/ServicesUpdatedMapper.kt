package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

/**
 * Wraps the state of the whole list; ServiceUpdatedMapper handles a single service.
 */
object ServicesUpdatedMapper : (LceStateGeneric<List<ShippingService>>) -> Action.ServicesUpdated {
    override fun invoke(it: LceStateGeneric<List<ShippingService>>): Action.ServicesUpdated {
        return Action.ServicesUpdated(it)
    }
}
