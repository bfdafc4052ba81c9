/*
 * Sends events and user properties to Firebase Analytics and copies the user id and each property
 * into Crashlytics. initialize must set the analytics field before any other call.
 */
package ru.ralvodex.dallavik.lib.analytics.services

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import ru.ralvodex.dallavik.lib.analytics.Event

class FirebaseAnalyticsService : AnalyticsService {

    private lateinit var analytics: FirebaseAnalytics
    /**
     * Fetched from CrashlyticsProvider on first use, which is the first setUserId or
     * setUserProperty call.
     */
    private val crashlytics by lazy(CrashlyticsProvider)

    @SuppressLint("MissingPermission")
    override fun initialize(application: Application) {
        analytics = FirebaseAnalytics.getInstance(application)
    }

    override fun sendEvent(event: Event, properties: Map<String, String>) {
        val bundle = Bundle()
        // Each property becomes a string entry in the bundle.
        properties.forEach {
            bundle.putString(it.key, it.value)
        }
        analytics.logEvent(event.eventName, bundle)
    }

    override fun setUserId(userId: String) {
        analytics.setUserId(userId)
        crashlytics.setUserId(userId)
    }

    override fun setUserProperty(property: String, value: String) {
        analytics.setUserProperty(property, value)
        crashlytics.setCustomKey(property, value)
    }
}
