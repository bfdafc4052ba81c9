/*
 * Wraps the advantage state unchanged in an UpdateAdvantageState action for the profile update
 * model. Its loading flag, content and error are kept as they came.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl

object UpdateAdvantageStateMapper : (LceStateGeneric<Advantage, Throwable>) -> ProfileUpdateModelImpl.Action {
    override fun invoke(state: LceStateGeneric<Advantage, Throwable>): ProfileUpdateModelImpl.Action {
        return ProfileUpdateModelImpl.Action.UpdateAdvantageState(state)
    }
}
