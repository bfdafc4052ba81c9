/*
 * Returns a NextPageLoadingStateUpdate in the Loading state on every call, typed as the general
 * Action.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object NextPageLoadingSupplier : () -> Action {

    override fun invoke(): Action {
        return Action.NextPageLoadingStateUpdate(LceStateGeneric.Loading())
    }
}
