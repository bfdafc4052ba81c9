/*
 * Runnable with three jobs selected by `type`: 1 writes a PersistentStringSet into its
 * preferences, 0 performs one-time proxy-notification setup for Firebase Messaging, and any other
 * value runs a short update on a DivVisibilityActionTracker.
 */
package app.callbacks4

import android.content.pm.PackageManager

import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.div.core.view2.DivVisibilityActionTracker

class TaskRunner(val target: Any, val type: Int) : Runnable {
  override fun run() {
    when (type) {
      1 -> {
        // Persists the set as one string, each value followed by the separator.
        val persistentStringSet = target as PersistentStringSet
        // Iteration and the synchronous commit both happen under the values collection's lock, so
        // code that also locks it cannot change the set midway.
        synchronized(persistentStringSet.values) {
          persistentStringSet.prefs.edit().putString(persistentStringSet.key, StringBuilder()
          .apply {
            // Values a and b with separator ';' give 'a;b;', trailing separator included.
            for (str in persistentStringSet.values) {
              append(str)
              append(persistentStringSet.separator)
            }
          }.toString()).commit()
        }
      }
      0 -> {
        val context = (target as FirebaseMessaging).d
        // Falls back to the FirebaseMessaging context itself when it has no application context.
        val applicationContext = context.applicationContext ?: context
        // Setup runs only while this preference flag is false; the flag is read here but not
        // written in this method.
        if (applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
          return
        } else {
          val proxyNotificationState = ProxyNotificationState()
          // Delegation stays enabled unless the manifest meta-data turns it off.
          val isDelegationNotificationEnabledInAppManifest: Boolean = try {
            val applicationContext = context.applicationContext
            val applicationInfo = applicationContext.packageManager?.getApplicationInfo(applicationContext.packageName, 128)
            val metaData = applicationInfo?.metaData
            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
              metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
            } else {
              true
            }
          } catch (e: PackageManager.NameNotFoundException) {
            true
          }
          DelegationConfigurer.configure(context, proxyNotificationState, isDelegationNotificationEnabledInAppManifest)
        }
      }
      else -> {
        (target as DivVisibilityActionTracker).run {
          b.dispatchVisibleViewsChanged(e)
          f = false
        }
      }
    }
  }
}
