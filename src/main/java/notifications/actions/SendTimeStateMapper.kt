/*
 * Function object that wraps an LceStateGeneric with Unit content and Throwable error, unchanged,
 * in the UpdateSendTimeState action, so it can be passed directly to a map over send-time request
 * states.
 */
package notifications.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.notifications.NotificationsModelImpl

object SendTimeStateMapper : (LceStateGeneric<Unit, Throwable>) -> NotificationsModelImpl.Action.UpdateSendTimeState {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): NotificationsModelImpl.Action.UpdateSendTimeState {
        return NotificationsModelImpl.Action.UpdateSendTimeState(state)
    }
}
