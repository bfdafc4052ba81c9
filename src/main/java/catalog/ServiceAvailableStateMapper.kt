package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

/**
 * Passes the service availability state through as it is, without reading its Boolean.
 */
object ServiceAvailableStateMapper : (LceStateGeneric<Boolean>) -> Action.ServiceAvailableState {

    override fun invoke(availableState: LceStateGeneric<Boolean>): Action.ServiceAvailableState {
        return Action.ServiceAvailableState(availableState)
    }
}
