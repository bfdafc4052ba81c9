/*
 * Event code MessageView sends with the notification on action taps.
 */
@file:JvmName("MessageViewKt")

package ru.ralvodex.dallavik.ui.shared.accounts.views

const val EVENT_NOTIFICATION_MESSAGE_ACTION = 2003
