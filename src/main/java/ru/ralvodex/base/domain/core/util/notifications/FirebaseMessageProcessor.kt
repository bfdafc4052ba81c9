/*
 * Contract that shows a notification built from a nullable string map, and shares a channel id and
 * a message id.
 */
package ru.ralvodex.base.domain.core.util.notifications

import android.content.Context

interface FirebaseMessageProcessor {

    companion object {
        const val SPAR_NOTIFICATION_CHANNEL_ID = "spar_notifications_channel"
        const val SPAR_UPDATE_NOTIFICATION_MESSAGE_ID = 2
    }

    fun showNotification(context: Context, message: Map<String, String>?)
}
