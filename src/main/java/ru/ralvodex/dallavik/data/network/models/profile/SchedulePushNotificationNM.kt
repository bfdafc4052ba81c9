/*
 * Maps the JSON keys from_time and to_time onto the nullable from and to strings.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class SchedulePushNotificationNM(
        @Json(name = "from_time") val from: String?,
        @Json(name = "to_time") val to: String?
)
