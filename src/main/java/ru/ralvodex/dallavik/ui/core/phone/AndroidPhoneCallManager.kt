/*
 * Opens the phone dialer prefilled with the support number from the app config, using the injected
 * foreground activity context.
 */
package ru.ralvodex.dallavik.ui.core.phone

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ForegroundActivityContext
import ru.ralvodex.base.domain.core.util.config.ConfigApp

class AndroidPhoneCallManager @Inject constructor(
  @ForegroundActivityContext
  private val foregroundContext: Context,
  private val appConfig: ConfigApp
) : PhoneCallManager {

  override fun callHelp() {
    val i = Intent(Intent.ACTION_DIAL).apply {
      // ACTION_DIAL with a tel: URI only fills in the dialer, and the user places the call.
      data = Uri.parse("tel:${appConfig.supportPhoneNumber}")
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    foregroundContext.startActivity(i)
  }
}
