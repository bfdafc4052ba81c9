/*
 * Supplies a NextPageLoadingStateUpdate action with a new Loading state on each call.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.go.Action

object NextPageLoadingSupplier : () -> Action {

    override fun invoke(): Action {
        return Action.NextPageLoadingStateUpdate(
            LceStateGeneric.Loading()
        )
    }
}
