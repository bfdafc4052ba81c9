/*
 * Forwards analytics calls to the Amplitude client. initialize builds the client and enables
 * foreground tracking, and sendEvent, setUserId and setUserProperty then go through that stored
 * client.
 */
package ru.ralvodex.dallavik.lib.analytics.services

import android.app.Application
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import org.json.JSONException
import org.json.JSONObject
import ru.ralvodex.dallavik.lib.analytics.AMPLITUDE_API_KEY
import ru.ralvodex.dallavik.lib.analytics.Event

class AmplitudeAnalyticsService : AnalyticsService {

    /**
     * Set only by initialize; calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var amplitudeClient: AmplitudeClient

    override fun initialize(application: Application) {
        amplitudeClient = Amplitude.getInstance()
            .initialize(application, AMPLITUDE_API_KEY)
            .enableForegroundTracking(application)
    }

    override fun sendEvent(event: Event, properties: Map<String, String>) {
        val json = JSONObject()
        // A key whose put throws is skipped, and the remaining keys are still sent.
        properties.keys.forEach {
            try {
                json.put(it, properties[it])
            } catch (jsonException: JSONException) {
            }
        }
        amplitudeClient.logEvent(event.eventName, json)
    }

    override fun setUserId(userId: String) {
        amplitudeClient.setUserId(userId)
    }

    override fun setUserProperty(property: String, value: String) {
        // Each call sends one Identify holding a single set operation.
        amplitudeClient.identify(Identify().set(property, value))
    }
}
