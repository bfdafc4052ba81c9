/*
 * Builds and posts the optional-update notification and makes sure its channel exists first.
 * createUpdateNotification wires two broadcast PendingIntents to
 * UpdateNotificationBroadcastReceiver: one carries a view action with the store page as its data,
 * and the other carries ACTION_DISMISS. Before posting, it calls verifyAndCreateChannel so that
 * the channel id used by the builder is registered on Android O and later. The channel id string
 * is written out in three places and must stay identical in each.
 */
package ru.ralvodex.dallavik.ui.core.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.getBitmap
import ru.ralvodex.dallavik.ui.core.notifications.receivers.UpdateNotificationBroadcastReceiver
import ru.ralvodex.dallavik.ui.core.utils.toColor

class SparNotificationMessageBuilder {
    companion object {
        /**
         * Action that marks the dismiss intent, so the receiver can tell the later button apart
         * from the update button.
         */
        const val ACTION_DISMISS = "ru.ralvodex.dallavik.ui.core.notifications.ACTION_DISMISS"

        @RequiresApi(Build.VERSION_CODES.O)
        fun createChannel(notificationManager: NotificationManager, context: Context) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(
                "spar_notifications_channel",
                context.getString(R.string.spar_notifications_channel_title),
                importance
            )
            notificationChannel.apply {
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            notificationManager.createNotificationChannel(notificationChannel)
        }

        fun createUpdateNotification(
            context: Context,
            text: String
        ) {
            val installTent = Intent(context, UpdateNotificationBroadcastReceiver::class.java)
            installTent.action = Intent.ACTION_VIEW
            installTent.data = Uri.parse("https://play.google.com/store/apps/details?id=ru.r.proc.smartkit.baraka")
            val dismissTent = Intent(context, UpdateNotificationBroadcastReceiver::class.java)
            dismissTent.action = ACTION_DISMISS

            // Both PendingIntents use request code 0, but their actions differ, so they stay
            // separate. FLAG_UPDATE_CURRENT updates an existing matching PendingIntent instead of
            // creating another one.
            val dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissTent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val installPendingIntent = PendingIntent.getBroadcast(context, 0, installTent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            verifyAndCreateChannel(
                notificationManager,
                context
            )

            // This channel id must match the one createChannel registers, because on O and later a
            // notification posted to an unregistered channel is not shown.
            val mBuilder = NotificationCompat.Builder(context, "spar_notifications_channel")
            val bmp = getBitmap(
                context,
                R.drawable.ic_push_notification
            )
            // Tapping the notification body fires the same install broadcast as the update button,
            // and auto-cancel removes the notification on that tap.
            mBuilder
                .setSmallIcon(R.drawable.ic_push_notification_transparent)
                .setColor(context.toColor(R.color.primary_red_push))
                .setLargeIcon(bmp)
                .setContentTitle(context.getString(R.string.check_update_required))
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .addAction(
                    R.drawable.ic_google_play,
                    context.getString(R.string.check_update_update),
                    installPendingIntent
                )
                .addAction(
                    R.drawable.ic_clock_outline,
                    context.getString(R.string.check_update_later),
                    dismissPendingIntent
                )
                .setContentIntent(installPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // The fixed id 2 means a repeat call replaces the earlier update notification rather
            // than adding a second one.
            notificationManager.notify(2, mBuilder.build())
        }
        /**
         * Requires API 26 because getNotificationChannel does; verifyAndCreateChannel guards the
         * call with an SDK check.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun notificationChannelExists(
            notificationManager: NotificationManager,
            channelId: String
        ) = !(notificationManager.getNotificationChannel(channelId) == null)

        fun verifyAndCreateChannel(
            notificationManager: NotificationManager,
            context: Context
        ) {
            // The SDK check comes first so that short-circuiting keeps the API 26 calls from
            // running on older devices, where channels do not exist and none is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !notificationChannelExists(
                    notificationManager,
                    "spar_notifications_channel"
                )
            ) {
                createChannel(
                    notificationManager,
                    context
                )
            }
        }
    }
}
