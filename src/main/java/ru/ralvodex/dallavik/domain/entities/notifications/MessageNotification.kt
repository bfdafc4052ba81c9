/*
 * Immutable message model; toMessageNotification fills it and never leaves buttonName or url null.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import org.threeten.bp.ZonedDateTime

data class MessageNotification(
    val id: String,

    val at: ZonedDateTime,

    val title: String,

    val message: String,

    val action: MessageAction,

    val buttonName: String?,

    val url: String?
)
