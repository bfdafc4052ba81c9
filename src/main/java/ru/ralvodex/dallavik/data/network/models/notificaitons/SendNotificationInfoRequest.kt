/*
 * Describes, through Moshi @Json names, a JSON body nested as data, then push, holding msg_id,
 * status, url_link, timestamp and a payload object with mark.
 */
package ru.ralvodex.dallavik.data.network.models.notificaitons

import com.squareup.moshi.Json

data class SendNotificationInfoRequest(
    @Json(name = "data") val data: SendNotificationInfoRequestData
) {
    data class SendNotificationInfoRequestData(
        @Json(name = "push") val push: SendNotificationInfoRequestPushData
    )

    /**
     * The property id maps to the key msg_id and urlLink to url_link, and none of these fields is
     * nullable.
     */
    data class SendNotificationInfoRequestPushData(
        @Json(name = "msg_id") val id: String,
        @Json(name = "status") val status: String,
        @Json(name = "url_link") val urlLink: String,
        @Json(name = "timestamp") val timestamp: Long,
        @Json(name = "payload") val payload: SendNotificationInfoRequestPayload
    )

    data class SendNotificationInfoRequestPayload(
        @Json(name = "mark") val mark: String
    )
}
