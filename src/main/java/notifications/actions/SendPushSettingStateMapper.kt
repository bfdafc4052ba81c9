/*
 * Function object that wraps an LceStateGeneric with Unit content and Throwable error, unchanged,
 * in NotificationsModelImpl's UpdateSendPushSettingState action, so it can be passed directly to a
 * map over request states.
 */
package notifications.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.notifications.NotificationsModelImpl

object SendPushSettingStateMapper : (LceStateGeneric<Unit, Throwable>) -> NotificationsModelImpl.Action.UpdateSendPushSettingState {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): NotificationsModelImpl.Action.UpdateSendPushSettingState {
        return NotificationsModelImpl.Action.UpdateSendPushSettingState(state)
    }
}
