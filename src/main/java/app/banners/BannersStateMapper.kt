package app.banners

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.banners.BannersModelImpl

object BannersStateMapper : (LceStateGeneric) -> BannersModelImpl.Action.UpdateBannersState {

    /**
     * Wraps each loading state, unchanged, in a banners update action.
     */
    override fun invoke(state: LceStateGeneric) = BannersModelImpl.Action.UpdateBannersState(state)
}
