/*
 * Maps a next-page load failure to a NextPageLoadingStateUpdate action that holds an Error state.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.go.Action

object NextPageErrorMapper : (Throwable) -> Action {

    override fun invoke(e: Throwable): Action {
        return  Action.NextPageLoadingStateUpdate(LceStateGeneric.Error(e))
    }
}
