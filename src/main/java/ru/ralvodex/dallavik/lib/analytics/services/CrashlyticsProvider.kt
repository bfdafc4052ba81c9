/*
 * Supplies the Crashlytics instance as a function object, so it can be passed directly as a lazy
 * initializer.
 */
package ru.ralvodex.dallavik.lib.analytics.services

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsProvider : () -> FirebaseCrashlytics {
    override fun invoke() = FirebaseCrashlytics.getInstance()
}
