/*
 * A Timber tree that forwards INFO-and-above log lines to Firebase Crashlytics. For ERROR priority
 * it also records any attached throwable as an exception.
 */
package ru.ralvodex.dallavik.util

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree(context: Context) : Timber.DebugTree() {

  private val crashlytics: FirebaseCrashlytics

  init {
    // FirebaseApp must be initialized before getInstance. Reports left unsent from earlier runs
    // are sent at construction.
    FirebaseApp.initializeApp(context); crashlytics = FirebaseCrashlytics.getInstance().apply {
      sendUnsentReports()
      setCustomKey("build_date", "07.03.24")
  }
  }

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    if (priority == Log.VERBOSE || priority == Log.DEBUG) {
      return
    }

    crashlytics.log("$tag :: $message")

    // ASSERT-level throwables are logged as text only.
    if (t != null && priority == Log.ERROR) {
      crashlytics.recordException(t)
    }
  }
}
