/*
 * Wraps a nullable push notification model that Moshi maps from the JSON key push.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class NotificationNM(
    @Json(name = "push") val push: PushNotificationNM?
)
