package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

/**
 * Settings reply envelope, where the status payload arrives under the data key.
 */
data class SendNotificationsSettingsResponseNM(
        @Json(name = "data")
        val data: SendNotificationsSettingsDataNM
)
