/*
 * Wraps an LceStateGeneric with unknown type arguments in an UpdateNotifications action. Generic
 * erasure means the unchecked cast to an LCE of a list of INotification is not verified here, so a
 * wrong payload only fails when its content is read.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.notifications.INotification

object UpdateNotificationsMapper :
    (LceStateGeneric<*, *>) -> ModelSharedAccountImpl.Action.UpdateNotifications {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: LceStateGeneric<*, *>): ModelSharedAccountImpl.Action.UpdateNotifications =
        ModelSharedAccountImpl.Action.UpdateNotifications(
            (state as LceStateGeneric<List<INotification>, Throwable>)
        )
}
