/*
 * Supplies the system notification manager to injection; get repeats the service lookup on each
 * call and keeps nothing between calls.
 */
package ru.ralvodex.dallavik.modules

import android.app.NotificationManager
import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext

internal class NotificationManagerProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) : Provider<NotificationManager> {
    /**
     * The system's notification service, reached through the application Context.
     */
    override fun get(): NotificationManager {
        // A null from getSystemService makes this cast throw.
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
