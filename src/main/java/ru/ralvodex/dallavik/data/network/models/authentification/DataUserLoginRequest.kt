/*
 * Pairs user credentials and device details under the "user" and "device" keys of one login body.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class DataUserLoginRequest(
    @Json(name = "user") val user: UserLoginRequest,
    @Json(name = "device") val device: DeviceLoginRequest
)
