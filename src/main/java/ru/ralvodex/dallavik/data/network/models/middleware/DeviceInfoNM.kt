/*
 * Device payload wrapping DeviceDetails, where only DeviceToken and DeviceInfo have no default.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

import ru.ralvodex.dallavik.BuildConfig

data class DeviceInfoNM(
    val AppId: String = if (BuildConfig.BUILD_TYPE == "release") "prod" else "dev",
    val AndroidId: String = "0",
    val DeviceId: String = "0",
    val DeviceToken: String,
    val MobileType: String = "3",
    val DeviceInfo: DeviceDetails
)
