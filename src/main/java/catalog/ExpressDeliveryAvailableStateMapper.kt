/*
 * Wraps a Unit-valued state in an Action.ExpressDeliveryAvailableState unchanged; such a state
 * carries only loading, success or error and no data.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object ExpressDeliveryAvailableStateMapper : (LceStateGeneric<Unit, Throwable>) -> Action.ExpressDeliveryAvailableState {

    override fun invoke(it: LceStateGeneric<Unit, Throwable>): Action.ExpressDeliveryAvailableState {
        return Action.ExpressDeliveryAvailableState(it)
    }
}
