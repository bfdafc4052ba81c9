/*
 * Represents a receiver's notification whose extra data lives in a custom field map.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import org.threeten.bp.ZonedDateTime

data class NotificationModel(
        override val id: String,
        val receiver: String,
        override val at: ZonedDateTime,
        override val read: Boolean,
        override val type: NotificationType,
        val custom_fields: NotificationModelCustomFields
) : INotification {
    /**
     * Delegates to custom_fields.parts, so fields is empty when that object uses its default.
     */
    override val fields: Map<String, Any>
        get() = custom_fields.parts
}
