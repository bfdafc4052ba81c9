/*
 * Describes the device that is logging in as seven non-null strings, each mapped to a snake_case
 * JSON key.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

/**
 * No field is nullable, so a caller that lacks a value must still pass some string.
 */
data class DeviceLoginRequest(
    @Json(name = "app_installation_id") val appInstallationId: String,
    @Json(name = "fcm_token") val fcmToken: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "vendor") val vendor: String,
    @Json(name = "store") val store: String,
    @Json(name = "model") val model: String,
    @Json(name = "push_token") val pushToken: String
)
