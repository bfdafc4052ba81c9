/*
 * Action raised when the user taps the message's action button.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

object ActionClick : Action()
