/*
 * Payloadless singleton routed to processMarkNotificationsRead, carrying no id.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

object MarkNotificationsRead : Action()
