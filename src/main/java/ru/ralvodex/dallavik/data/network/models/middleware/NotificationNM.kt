/*
 * Holds one notification record; every field is nullable, so missing values arrive as null.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class NotificationNM(
        val id: String?,
        val receiver: String?,
        val sent: String?,
        val read: Boolean?,
        val type: String?,
        val custom_fields: NotificationCustomFieldsNM?
)
