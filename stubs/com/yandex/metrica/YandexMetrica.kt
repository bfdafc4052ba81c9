// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), which no registry serves:
// analytics is not part of this build: activation and reports are accepted and recorded nowhere.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import com.yandex.metrica.profile.UserProfile

object YandexMetrica {
    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) = Unit

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) = Unit

    @JvmStatic
    fun reportEvent(eventName: String, jsonValue: String?) = Unit

    @JvmStatic
    fun setUserProfileID(profileID: String?) = Unit

    @JvmStatic
    fun reportUserProfile(profile: UserProfile) = Unit
}
