package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

/**
 * Forwards the banner state unchanged; a null banner content is kept.
 */
object UpdateBannerMapper : (LceStateGeneric<Banner?>) -> Action {
    override fun invoke(state: LceStateGeneric<Banner?>): Action {
        return Action.UpdateBanner(state)
    }
}
