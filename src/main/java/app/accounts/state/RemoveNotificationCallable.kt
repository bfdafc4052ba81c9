/*
 * Builds the notification list minus every entry whose id matches the request, editing a copy so
 * the state's own list stays as it was.
 */
package app.accounts.state

import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import java.util.concurrent.Callable
import la.CollectionHelper

class RemoveNotificationCallable(val request: ModelSharedAccountImpl.Request.RemoveNotification, val state: ModelSharedAccountImpl.State) : Callable<List<INotification>> {
    override fun call(): List<INotification> {
        val notificationsState = state.notificationsState
        val content = notificationsState?.content
        return if (content != null) {
            val mutable = content.toMutableList()
            CollectionHelper.removeAll(mutable) { it.id == request.id }
            mutable
        } else {
            // No notifications state, or no content yet, gives an empty list rather than null.
            emptyList<INotification>()
        }
    }
}
