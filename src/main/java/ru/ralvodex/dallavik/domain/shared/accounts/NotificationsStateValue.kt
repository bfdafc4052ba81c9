/*
 * Extracts the notificationsState LCE holding a list of INotification from a
 * ModelSharedAccountImpl.State for RxJava mapping. The !! throws a NullPointerException when the
 * field is null, so this belongs after a NotificationsStatePresent filter.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.notifications.INotification

class NotificationsStateValue :
    Function<ModelSharedAccountImpl.State, LceStateGeneric<List<INotification>, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<List<INotification>, Throwable> {
        return data.notificationsState!!
    }
}
