package ru.ralvodex.dallavik.domain.shared.accounts

import com.squareup.moshi.JsonAdapter
import ru.ralvodex.dallavik.data.network.models.middleware.NotificationCustomFieldsNM
import ru.ralvodex.dallavik.data.storage.db.models.NotificationDB
import ru.ralvodex.dallavik.domain.entities.fromMWtoLocalDateTime
import ru.ralvodex.dallavik.domain.entities.notifications.NotificationModel
import ru.ralvodex.dallavik.domain.entities.notifications.NotificationModelCustomFields
import ru.ralvodex.dallavik.domain.entities.notifications.NotificationType

/**
 * A stored notification of the notification center. sent is middleware time (UTC); read is 1 when
 * read; an unknown type becomes UNKNOWN; the custom fields are the JSON that the repository stored
 * with [adapter], and an empty string gives no fields.
 */
fun NotificationDB.toNotificationModel(adapter: JsonAdapter<NotificationCustomFieldsNM>): NotificationModel =
    NotificationModel(
        id = id,
        receiver = receiver,
        at = sent.fromMWtoLocalDateTime(),
        read = read != 0,
        type = enumValues<NotificationType>().firstOrNull { it.name.equals(type, ignoreCase = true) }
            ?: NotificationType.UNKNOWN,
        custom_fields = NotificationModelCustomFields(
            custom_fields.takeIf { it.isNotBlank() }?.let { adapter.fromJson(it)?.pairs }.orEmpty()
        )
    )
