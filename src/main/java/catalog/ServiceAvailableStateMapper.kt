/*
 * Wraps a Unit-valued state that marks service availability as loading, success or error in an
 * Action.ServiceAvailableState.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object ServiceAvailableStateMapper : (LceStateGeneric<Unit, Throwable>) -> Action.ServiceAvailableState {

    override fun invoke(availableState: LceStateGeneric<Unit, Throwable>): Action.ServiceAvailableState {
        return Action.ServiceAvailableState(availableState)
    }
}
