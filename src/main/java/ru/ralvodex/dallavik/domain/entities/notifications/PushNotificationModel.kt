/*
 * Push notification event record that a Moshi-generated adapter converts to JSON and that Java
 * serialization can carry.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PushNotificationModel(
        val id: String,
        val status: String,
        val urlLink: String,
        val timestamp: Long,
        val payloadMark: String
) : Serializable {
    /**
     * String values for the status field, covering clicks, deliveries and errors.
     */
    companion object {
        const val STATUS_CLICKED = "clicked"
        const val STATUS_DELIVERED = "delivered"
        const val STATUS_ERROR = "error"
    }
}
