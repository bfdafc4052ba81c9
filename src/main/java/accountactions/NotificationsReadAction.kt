/*
 * Zeroes the cached unread count on accountPersistence, then calls markAllRead on the notification
 * dao.
 */
package accountactions

import io.reactivex.functions.Action
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl

internal class NotificationsReadAction(
    @JvmField val repository: SharedAccountsRepositoryImpl
) : Action {
    override fun run() {
        repository.accountPersistence.unreadNotificationsCount = 0
        repository.database.notificationDao.markAllRead()
    }
}
