/*
 * Handles the actions sent from the update notification when both context and intent are present.
 * A view action opens the intent's data URI in a new task and logs an open-store analytics event,
 * while the dismiss action only logs a dismiss event. The notification is cancelled afterwards in
 * either case.
 */
package ru.ralvodex.dallavik.ui.core.notifications.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import toothpick.Toothpick

/**
 * Broadcast receiver for processing actions from update notification
 */
class UpdateNotificationBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    // A null context or intent returns before the notification is cancelled.
    if (context == null) return
    if (intent == null) return
    val scope = Toothpick.openScope("ROOT_APP_SCOPE")
    val analyticsService = scope.getInstance(AnalyticsService::class.java)
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val action = intent.action
    if (action == Intent.ACTION_VIEW) {
      // Starting activity from notification
      val i = Intent(Intent.ACTION_VIEW, intent.data).apply {
        // NEW_TASK is required because the activity is started from a receiver context rather than
        // from an activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }

      context.startActivity(i)
      analyticsService.sendEvent(Event.EVENT_FORCE_UPGRADE, mapOf("action" to "open_store"))
    }

    // This check is independent of the first one, so an action that matches neither still reaches
    // the cancel call.
    if (action == "ru.ralvodex.dallavik.ui.core.notifications.ACTION_DISMISS") {
      analyticsService.sendEvent(Event.EVENT_FORCE_UPGRADE, mapOf("action" to "dismiss"));
    }

    // Id of the update notification
    notificationManager.cancel(2)
  }
}
