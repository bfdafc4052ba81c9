/*
 * Reply payload holding only a nullable status string, read from the status key.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class SendNotificationsSettingsDataNM(
        @Json(name = "status")
        val status: String?
)
