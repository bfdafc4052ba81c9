/*
 * Wraps a nullable notification list, so null differs from empty.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class SharedAccountNotificationsResponseNM(
        val notifications: List<NotificationNM>?
)
