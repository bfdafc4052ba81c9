/*
 * Maps every incoming state, whether loading, content or error, to the single
 * SendNotificationsSettingsState action object, which holds no state of its own.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.profile.ProfileModelImpl

object SendNotificationsSettingsMapper : (LceStateGeneric<Unit, Throwable>) -> ProfileModelImpl.Action {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ProfileModelImpl.Action {
        return ProfileModelImpl.Action.SendNotificationsSettingsState
    }
}
