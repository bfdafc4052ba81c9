package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl

/**
 * Forwards the profile status state unchanged, loading and error flags included.
 */
object UpdateProfileStatusMapper : (LceStateGeneric<Unit>) -> ProfileUpdateModelImpl.Action {
    override fun invoke(state: LceStateGeneric<Unit>): ProfileUpdateModelImpl.Action {
        return ProfileUpdateModelImpl.Action.UpdateProfileStatus(state)
    }
}
