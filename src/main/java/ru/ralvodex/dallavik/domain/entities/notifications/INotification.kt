package ru.ralvodex.dallavik.domain.entities.notifications

import org.threeten.bp.ZonedDateTime

/**
 * A notification of the notification center, whatever its kind; [type] tells which mapper of
 * Mappers.kt reads its [fields].
 */
interface INotification {
    val id: String
    val at: ZonedDateTime
    val read: Boolean
    val type: NotificationType
    val fields: Map<String, Any>
}
