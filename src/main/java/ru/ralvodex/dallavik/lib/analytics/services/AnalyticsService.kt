/*
 * Common contract for each analytics backend and for the fan-out service.
 */
package ru.ralvodex.dallavik.lib.analytics.services

import android.app.Application
import ru.ralvodex.dallavik.lib.analytics.Event

interface AnalyticsService {
    fun initialize(application: Application)
    /**
     * Overrides inherit this empty default, so events may omit properties.
     */
    fun sendEvent(event: Event, properties: Map<String, String> = emptyMap())
    fun setUserId(userId: String)
    fun setUserProperty(property: String, value: String)
}
