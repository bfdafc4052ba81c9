/*
 * Singleton action without data, routed by ActionsReducer to processClearDialog.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

object ClearDialog : Action()
