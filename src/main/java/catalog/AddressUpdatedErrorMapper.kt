/*
 * Maps a failure to an Action.AddressUpdated that holds the throwable as an Error state, so the
 * failure travels as an ordinary action.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object AddressUpdatedErrorMapper : (Throwable) -> Action.AddressUpdated {
    override fun invoke(it: Throwable): Action.AddressUpdated {
        return Action.AddressUpdated(LceStateGeneric.Error(it))
    }
}
