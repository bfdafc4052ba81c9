@file:JvmName("UpdateRequiredViewKt")

package ru.ralvodex.dallavik.ui.shared.accounts.views

/**
 * Sent with the row's id as payload when the update-required row is deleted; the notification
 * center removes the notification with that id (EVENT_UPDATE, 2002, is the update button).
 */
const val EVENT_UPDATE_REQURED = 3003
