/*
 * Reduces a sync result to whether profile info came back. Non-null content becomes Unit and null
 * content stays null, while the loading flag and error are carried over as they are.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl

object UpdateSyncStateMapper : (LceStateGeneric<ProfileInfo?, Throwable>) -> ProfileUpdateModelImpl.Action {
    override fun invoke(state: LceStateGeneric<ProfileInfo?, Throwable>): ProfileUpdateModelImpl.Action {
        return ProfileUpdateModelImpl.Action.UpdateSyncState(
            LceStateGeneric(state.isLoading, if (state.content != null) Unit else null, state.error))
    }
}
