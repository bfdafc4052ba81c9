package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.profile.ProfileModelImpl

/**
 * Passes the form draft state through unchanged, loading and errors included.
 */
object FormDraftUpdateMapper : (LceStateGeneric<Unit>) -> ProfileModelImpl.Action {
    override fun invoke(state: LceStateGeneric<Unit>): ProfileModelImpl.Action {
        return ProfileModelImpl.Action.FormDraftUpdate(state)
    }
}
