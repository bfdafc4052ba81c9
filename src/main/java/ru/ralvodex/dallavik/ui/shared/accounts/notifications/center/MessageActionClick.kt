/*
 * Defines the action that carries the notification whose message was clicked.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.dallavik.domain.entities.notifications.INotification

data class MessageActionClick(val model: INotification) : Action()
