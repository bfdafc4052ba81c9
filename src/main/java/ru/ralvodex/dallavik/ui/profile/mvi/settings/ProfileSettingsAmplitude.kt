/*
 * Sends profile-settings analytics events through the injected AnalyticsService. Delete-account
 * clicks are sent at once, while sex and birthday changes are only recorded as flags and reported
 * later when sendIfData runs.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService

class ProfileSettingsAmplitude(private val analyticsService: AnalyticsService) {

    /**
     * The update calls set these flags and nothing here clears them, so each later sendIfData call
     * sends any flagged event again.
     */
    private var sexChanged = false
    private var birthdayChanged = false

    fun updateSex() {
        sexChanged = true
    }

    fun updateBirthday() {
        birthdayChanged = true
    }

    fun sendDeleteAccountClick() {
        analyticsService.sendEvent(Event.EVENT_PROFILE_SETTINGS_DELETE_ACCOUNT_CLICK)
    }

    fun sendConfirmDeleteAccountClick() {
        analyticsService.sendEvent(Event.EVENT_PROFILE_SETTINGS_CONFIRM_DELETE_ACCOUNT_CLICK)
    }

    fun sendAcceptDeleteAccountClick() {
        analyticsService.sendEvent(Event.EVENT_PROFILE_SETTINGS_ACCEPT_DELETE_ACCOUNT_CLICK)
    }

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
