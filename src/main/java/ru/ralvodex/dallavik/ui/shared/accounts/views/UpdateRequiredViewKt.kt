@file:JvmName("UpdateRequiredViewKt")

package ru.ralvodex.dallavik.ui.shared.accounts.views

/**
 * Sent with the row's id as payload when the update-required row is deleted.
 */
const val EVENT_UPDATE_REQURED = 2002
