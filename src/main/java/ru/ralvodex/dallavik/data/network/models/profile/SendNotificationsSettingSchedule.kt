/*
 * Innermost layer of the settings request, under data, push and schedule, holding from_time and
 * to_time; both are nullable.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class SendNotificationsSettingSchedule(
        @Json(name = "from_time")
        val fromTime: String?,

        @Json(name = "to_time")
        val toTime: String?
)
