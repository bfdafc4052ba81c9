/*
 * Passes the MarketPlace load state, whatever its stage, into an Action.ServicesUpdated without
 * reading or changing it.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object ServicesUpdatedMapper : (LceStateGeneric<MarketPlace, Throwable>) -> Action.ServicesUpdated {
    override fun invoke(it: LceStateGeneric<MarketPlace, Throwable>): Action.ServicesUpdated {
        return Action.ServicesUpdated(it)
    }
}
