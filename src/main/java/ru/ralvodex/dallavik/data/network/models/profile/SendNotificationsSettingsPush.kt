/*
 * Puts the required schedule object under the push block's schedule key.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class SendNotificationsSettingsPush(
        @Json(name = "schedule")
        val schedule: SendNotificationsSettingSchedule
)
