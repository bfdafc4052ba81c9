/*
 * Turns a data-message map into a posted notification and reports its delivery state.
 * showNotification builds a PushNotificationModel and sends it through launchRepository when
 * online, or saves it in appPreferences when offline. It then builds a click intent for
 * MainActivity or the deeplink action, wraps it in a PendingIntent and posts the notification. Any
 * exception, including PushNotificationException for missing fields, is logged, and the model is
 * reported again with status error through the same online-or-save path.
 */
package ru.ralvodex.dallavik.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.random.Random
import timber.log.Timber
import ru.ralvodex.base.domain.core.util.notifications.FirebaseMessageProcessor
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.entities.LinkData
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel
import ru.ralvodex.dallavik.repository.launch.LaunchRepository
import ru.ralvodex.dallavik.ui.core.getBitmap
import ru.ralvodex.dallavik.ui.core.notifications.SparNotificationMessageBuilder
import ru.ralvodex.dallavik.ui.core.utils.toColor

class FirebaseMessageProcessorImpl(
        private val notificationManager: NotificationManager,
        private val launchRepository: LaunchRepository,
        private val appPreferences: AppPreferences
) : FirebaseMessageProcessor {
    override fun showNotification(context: Context, message: Map<String, String>?) {
        // Created before the try so the catch can still report it when message is null; its
        // timestamp is the current time in whole seconds.
        var pushModel = PushNotificationModel("", "", "", System.currentTimeMillis().toSeconds(), "")
        try {
            Timber.i("showNotification()")
            if (message == null) throw PushNotificationException()
            Timber.i("Remote message: $message")

            val payloadMark = message[DATA_MESSAGE_MARK] ?: ""
            // A missing id becomes a random long, which gives that push an unrelated request code.
            // Status is set to delivered before title and text are checked.
            pushModel = pushModel.copy(
                    id = message[DATA_MESSAGE_ID_KEY] ?: Random.nextLong().toString(),
                    status = "delivered",
                    urlLink = message[DATA_MESSAGE_APP_LINK] ?: "",
                    payloadMark = payloadMark
            )

            // Both subject and alert are required. If either is missing, the catch reports the
            // model, with its id and link, as error.
            val title = message["subject"] ?: throw PushNotificationException()
            val messageText = message["alert"] ?: throw PushNotificationException()

            // If this report succeeds and a later step throws, the catch reports the same push
            // again with status error.
            if (context.isOnline()) {
                launchRepository.sendNotificationInfo(pushModel).subscribe({ }, { Timber.w(it) })
            } else appPreferences.savePushNotificationModel(PUSH_NOTIFICATION_KEY, pushModel)

            val pushClickIntent: Intent
            if (!message.containsKey("deeplink_path")) {
                pushClickIntent = Intent(context, MainActivity::class.java)
                pushClickIntent.addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
                pushClickIntent.putExtra("NOTIFICATION_CLICKED_EXTRA", pushModel.copy(status = "clicked"))
            } else {
                pushClickIntent = Intent("ru.ralvodex.dallavik.DEEPLINKS")
                var urlLink = message["deeplink_path"]!!
                val scenario = "transfers_bonuses"
                // Add "/push" to the link of the transfers_bonuses deeplink
                urlLink = if (urlLink.contains(scenario)) "$urlLink/push" else urlLink
                // LinkData gets the whole message map along with the link, which may carry the
                // /push suffix.
                pushClickIntent.putExtra("link", LinkData(urlLink, message).toJson())
                // The clicked copy keeps the raw deeplink_path, so a transfers_bonuses link is
                // reported without the added /push.
                pushClickIntent.putExtra("NOTIFICATION_CLICKED_EXTRA", pushModel.copy(status = "clicked", urlLink = message["deeplink_path"] ?: ""))
                pushClickIntent.addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
            }

            // The push's id is its request code, so each push keeps its own PendingIntent and extras.
            val pushClickPendingIntent = PendingIntent.getActivity(context, pushModel.id.hashCode(), pushClickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            SparNotificationMessageBuilder.verifyAndCreateChannel(notificationManager, context)
            val notificationBuilder = NotificationCompat.Builder(context, "spar_notifications_channel")
            val notificationSmallIcon = getBitmap(context, R.drawable.ic_push_notification)
            notificationBuilder.setSmallIcon(R.drawable.ic_push_notification_transparent)
            notificationBuilder.color = context.toColor(R.color.colorPrimary)
            notificationBuilder.setLargeIcon(notificationSmallIcon)
            val notification = notificationBuilder
                    .setContentTitle(title)
                    .setContentText(messageText)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(messageText))
                    .setAutoCancel(true)
                    .setDefaults(-1)
                    .setContentIntent(pushClickPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build()

            // The id depends only on title and text, so a repeat push with the same pair replaces
            // the shown one. For example, title "a" and text "a" give (97+31)*31+97 = 4065; large
            // hashes wrap in Int arithmetic.
            notificationManager.notify((title.hashCode()+31) * 31 + messageText.hashCode(), notification)
            // The alert text is also broadcast locally only when the id contains transferconfirm;
            // a missing id skips this.
            if (message[DATA_MESSAGE_ID_KEY]?.contains("transferconfirm") == true) {
                val intent = Intent("push_intent_filter")
                intent.putExtra("push_key_data", messageText)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        } catch (e: Exception) {
            Timber.w(e)
            // Fields set before the failure are kept, and only the status changes.
            pushModel = pushModel.copy(status = "error")
            if (context.isOnline()) {
                launchRepository.sendNotificationInfo(pushModel).subscribe({ }, { Timber.w(it) })
            } else appPreferences.savePushNotificationModel(PUSH_NOTIFICATION_KEY, pushModel)
        }
    }
}
