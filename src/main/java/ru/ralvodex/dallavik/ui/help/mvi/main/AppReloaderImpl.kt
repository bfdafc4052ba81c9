/*
 * Restarts the application process through ProcessPhoenix, using the foreground activity context
 * supplied at construction.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

import android.content.Context
import com.jakewharton.processphoenix.ProcessPhoenix
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ForegroundActivityContext

class AppReloaderImpl @Inject constructor(
  @ForegroundActivityContext private val context: Context
) : AppReloader {
  override fun triggerRebirth() {
    ProcessPhoenix.triggerRebirth(context)
  }
}
