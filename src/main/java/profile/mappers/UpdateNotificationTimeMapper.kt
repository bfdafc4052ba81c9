/*
 * Keeps only whether a notification time arrived, not its text. Any non-null content becomes Unit
 * and null stays null, while the loading flag and error pass through unchanged.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl

object UpdateNotificationTimeMapper : (LceStateGeneric<String?, Throwable>) -> ProfileUpdateModelImpl.Action{
    override fun invoke(state: LceStateGeneric<String?, Throwable>): ProfileUpdateModelImpl.Action {
        return ProfileUpdateModelImpl.Action.UpdateNotificationTime(
            LceStateGeneric(state.isLoading, state.content?.let { Unit }, state.error))
    }
}
