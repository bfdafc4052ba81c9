/*
 * Middle layer of the settings request, nesting the required push block under push.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class SendNotificationsSettingsData(
        @Json(name = "push")
        val push: SendNotificationsSettingsPush
)
