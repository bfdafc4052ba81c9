/*
 * Sends analytics to AppMetrica through the static YandexMetrica calls, so no client is kept.
 * initialize activates the SDK with location tracking and activity auto-tracking. Later calls
 * report events and profile data to that activated SDK.
 */
package ru.ralvodex.dallavik.lib.analytics.services

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import org.json.JSONException
import org.json.JSONObject
import ru.ralvodex.dallavik.lib.analytics.Event

class AppmetricaAnalyticsService : AnalyticsService {
    override fun initialize(application: Application) {
        val appmetricaConfig =
            YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withLocationTracking(true)
                .build()
        YandexMetrica.activate(application, appmetricaConfig)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    override fun sendEvent(event: Event, properties: Map<String, String>) {
        val json = JSONObject()
        // Properties are collected into one JSON object that is passed as a string. A key whose
        // put throws is dropped.
        properties.keys.forEach {
            try {
                json.put(it, properties[it])
            } catch (jsonException: JSONException) {
            }
        }
        YandexMetrica.reportEvent(event.eventName, json.toString())
    }

    override fun setUserId(userId: String) {
        YandexMetrica.setUserProfileID(userId)
    }

    override fun setUserProperty(property: String, value: String) {
        // Each call reports a profile holding one custom string attribute.
        YandexMetrica.reportUserProfile(UserProfile.newBuilder()
            .apply(Attribute.customString(property).withValue(value))
            .build())
    }
}
