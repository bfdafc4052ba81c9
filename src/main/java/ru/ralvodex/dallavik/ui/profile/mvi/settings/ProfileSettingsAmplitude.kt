package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService

class ProfileSettingsAmplitude(private val analyticsService: AnalyticsService) {

    private var sexChanged = false
    private var birthdayChanged = false

    fun updateSex() {
        sexChanged = true
    }

    fun updateBirthday() {
        birthdayChanged = true
    }

    /**
     * Sends one event per flag that is set, and nothing if neither update ran. The flags are never
     * cleared here.
     */
    fun sendIfData() {
        if (sexChanged)
            analyticsService.sendEvent(
                Event.EVENT_PROFILE_SETTINGS_SEX_CHANGE
            )
        if (birthdayChanged)
            analyticsService.sendEvent(
                Event.EVENT_PROFILE_SETTINGS_BIRTHDAY_CHANGE
            )
    }
}
