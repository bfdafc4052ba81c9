/*
 * Builds an intent for the system's per-app notification settings screen, puts this app's package
 * name and uid under legacy keys and Settings.EXTRA_APP_PACKAGE, then starts it from the injected
 * context.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ForegroundActivityContext

class AndroidSettingsOpener @Inject constructor(
    @ForegroundActivityContext private val context: Context
) : SettingsOpener {
  override fun openNotificationsSettings() {
    val intent = Intent().apply {
      action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
      // Legacy extras for older platform versions, then the official one
      putExtra("app_package", context.packageName)
      putExtra("app_uid", context.applicationInfo.uid)
      putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    }
    context.startActivity(intent)
  }
}
