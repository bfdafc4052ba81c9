/*
 * Wraps a banner state, whose content may be null, unchanged in an UpdateBanner action.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object UpdateBannerMapper : (LceStateGeneric<Banner?, Throwable>) -> Action {
    override fun invoke(state: LceStateGeneric<Banner?, Throwable>): Action {
        return Action.UpdateBanner(state)
    }
}
