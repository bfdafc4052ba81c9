/*
 * Passes every call to each backend in its list. The constructor runs initialize, so all backends
 * are initialized once it returns.
 */
package ru.ralvodex.dallavik.lib.analytics.services

import android.app.Application
import android.os.Handler
import ru.ralvodex.dallavik.lib.analytics.Event

class MainAnalyticsService(application: Application) : AnalyticsService {

    var application: Application? = null

    var handler: Handler? = null

    private val services = mutableListOf(
        AmplitudeAnalyticsService(),
        FirebaseAnalyticsService(),
    )

    init {
        initialize(application)
    }

    override fun initialize(application: Application) {
        // Each call appends one more Appmetrica service before the listed services are
        // initialized. After construction the list holds Amplitude, then Firebase, then
        // Appmetrica.
        services.add(AppmetricaAnalyticsService())
        services.forEach { it.initialize(application) }
    }

    override fun sendEvent(event: Event, properties: Map<String, String>) {
        services.forEach { it.sendEvent(event, properties) }
    }

    override fun setUserId(userId: String) {
        services.forEach { it.setUserId(userId) }
    }

    override fun setUserProperty(property: String, value: String) {
        services.forEach { it.setUserProperty(property, value) }
    }
}
