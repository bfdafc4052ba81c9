/*
 * Wraps the profile benefits state unchanged in an UpdateBenefits action for the profile update
 * model. Its loading flag, content and error are kept as they came.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl

object UpdateBenefitsMapper : (LceStateGeneric<ProfileBenefits, Throwable>) -> ProfileUpdateModelImpl.Action {
    override fun invoke(state: LceStateGeneric<ProfileBenefits, Throwable>): ProfileUpdateModelImpl.Action {
        return ProfileUpdateModelImpl.Action.UpdateBenefits(state)
    }
}
