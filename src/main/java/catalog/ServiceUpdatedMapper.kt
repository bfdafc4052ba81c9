/*
 * Wraps the load state of a single Service in an Action.ServiceUpdated and leaves loading, content
 * and error states as they are.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.go.Service
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object ServiceUpdatedMapper : (LceStateGeneric<Service, Throwable>) -> Action.ServiceUpdated {

    override fun invoke(it: LceStateGeneric<Service, Throwable>): Action.ServiceUpdated {
        return Action.ServiceUpdated(it)
    }
}
