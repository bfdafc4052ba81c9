/*
 * Turns a failure while fetching the next page into a NextPageLoadingStateUpdate that holds an
 * Error, returned as the general Action type.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object NextPageLoadingErrorMapper : (Throwable) -> Action {
    override fun invoke(it: Throwable): Action {
        return Action.NextPageLoadingStateUpdate(LceStateGeneric.Error(it))
    }
}
