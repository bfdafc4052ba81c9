/*
 * Targets a single notification by string id, unlike the payloadless MarkNotificationsRead object.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

data class MarkNotificationRead(val id: String) : Action()
