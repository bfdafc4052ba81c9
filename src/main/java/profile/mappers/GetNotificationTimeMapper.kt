/*
 * Wraps the Unit state of a notification time request unchanged in a GetNotificationTime action.
 * Only the loading flag and error carry information.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl

object GetNotificationTimeMapper : (LceStateGeneric<Unit, Throwable>) -> ProfileUpdateModelImpl.Action {
    override operator fun invoke(state: LceStateGeneric<Unit, Throwable>): ProfileUpdateModelImpl.Action {
        return ProfileUpdateModelImpl.Action.GetNotificationTime(state)
    }
}
