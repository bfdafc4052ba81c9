/*
 * Wraps the Unit result of a profile update unchanged in a SetUpdateProfileState action. The
 * loading flag and error carry the outcome.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.profile.ProfileModelImpl

object UpdateProfileStateMapper : (LceStateGeneric<Unit, Throwable>) -> ProfileModelImpl.Action {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ProfileModelImpl.Action {
        return ProfileModelImpl.Action.SetUpdateProfileState(state)
    }
}
