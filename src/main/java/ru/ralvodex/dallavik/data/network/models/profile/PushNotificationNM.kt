/*
 * Parsed push settings: an optional delivery schedule and an integer version, either of which may
 * be null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class PushNotificationNM(
        @Json(name = "schedule") val schedule: SchedulePushNotificationNM?,
        @Json(name = "version") val version: Int?
)
