/*
 * Moshi model pairing an optional profile form with an optional notification.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class GetProfileNM(
    @Json(name = "profile") val profile: FormResponse?,
    @Json(name = "notification") val notification: NotificationNM?
)
