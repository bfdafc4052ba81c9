/*
 * Id 0 records a heartbeat and returns null, and any other id returns the higher of two unread
 * notification counts.
 */
package app.background

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import java.util.concurrent.Callable
import kotlin.math.max
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl

class SyncCallable(private val arg: Any, private val id: Int): Callable<Any> {

    override fun call(): Any? {
        when (id) {
            0 -> {
                arg as DefaultHeartBeatController
                // BackgroundCallable takes this same lock while it reads and clears heartbeats.
                synchronized(arg) {
                    arg.a
                        .get()
                        .addHeartBeat(
                            System.currentTimeMillis(),
                            arg.c.get().userAgent
                        )
                }
            }
            else -> {
                arg as SharedAccountsRepositoryImpl
                // Takes the larger of the persisted count and the database count; for example, 3
                // and 5 give 5.
                return max(
                    arg.accountPersistence.unreadNotificationsCount,
                    arg.database.notificationDao.fetchUnreadCount()
                )
            }
        }
        return null
    }
}
