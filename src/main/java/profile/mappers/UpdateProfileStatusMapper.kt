/*
 * Wraps the profile info state unchanged in an UpdateProfileStatus action for the profile update
 * model, passing its loading flag, content and error straight through.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl

object UpdateProfileStatusMapper : (LceStateGeneric<ProfileInfo, Throwable>) -> ProfileUpdateModelImpl.Action {
    override fun invoke(state: LceStateGeneric<ProfileInfo, Throwable>): ProfileUpdateModelImpl.Action {
        return ProfileUpdateModelImpl.Action.UpdateProfileStatus(state)
    }
}
