/*
 * Function object that wraps an LceStateGeneric with Unit content and Throwable error, unchanged,
 * in the UpdateSendPushTokenState action, so it can be passed directly to a map over token-sending
 * states.
 */
package notifications.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.notifications.NotificationsModelImpl

object SendPushTokenStateMapper : (LceStateGeneric<Unit, Throwable>) -> NotificationsModelImpl.Action.UpdateSendPushTokenState {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): NotificationsModelImpl.Action.UpdateSendPushTokenState {
        return NotificationsModelImpl.Action.UpdateSendPushTokenState(state)
    }
}
