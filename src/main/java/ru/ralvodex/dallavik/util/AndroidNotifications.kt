/*
 * Reports whether the user allows notifications for this app, using NotificationManagerCompat.
 */
package ru.ralvodex.dallavik.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ru.ralvodex.base.core.util.SparNotifications

class AndroidNotifications(
    private val context: Context
) : SparNotifications {
    override fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
