/*
 * Top of the settings request body, where everything sits under the data key.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class SendNotificationsSettingsRequest(
        @Json(name = "data")
        val data: SendNotificationsSettingsData
)
