/*
 * Request body that nests device details under data.device. Moshi @Json names map the camelCase
 * properties to the snake_case keys the server receives. The secondary constructor builds this
 * nesting from flat strings.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class StartAppRequest(
    @Json(name = "data")
    val data: StartAppData
) {

    data class StartAppData(
        @Json(name = "device")
        val device: DeviceData
    )

    data class DeviceData(
        @Json(name = "app_installation_id")
        val appInstallationId: String,
        @Json(name = "fcm_token")
        val fcmToken: String,
        @Json(name = "platform")
        val platform: String,
        @Json(name = "vendor")
        val vendor: String,
        @Json(name = "store")
        val store: String,
        @Json(name = "model")
        val model: String,
        @Json(name = "push_token")
        val pushToken: String
    )

    /**
     * Callers pass the seven device fields flatly; they are wrapped in DeviceData, then
     * StartAppData, so the serialized JSON is {"data":{"device":{...}}}, with every field a
     * required non-null String.
     */
    constructor(
        appInstallationId: String,
        fcmToken: String,
        platform: String,
        vendor: String,
        store: String,
        model: String,
        pushToken: String
    ) : this(
        StartAppData(
            DeviceData(
                appInstallationId = appInstallationId,
                fcmToken = fcmToken,
                platform = platform,
                vendor = vendor,
                store = store,
                model = model,
                pushToken = pushToken
            )
        )
    )

}
