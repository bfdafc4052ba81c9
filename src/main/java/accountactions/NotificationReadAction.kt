/*
 * Marks one notification, found by id, as read in the local database when the Action runs.
 */
package accountactions

import io.reactivex.functions.Action
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl

internal class NotificationReadAction(
    @JvmField val repository: SharedAccountsRepositoryImpl,
    @JvmField val id: String
) : Action {
    override fun run() {
        repository.database.notificationDao.markRead(id)
    }
}
