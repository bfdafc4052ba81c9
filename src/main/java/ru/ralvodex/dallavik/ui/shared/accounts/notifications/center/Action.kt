/*
 * Sealed base type for the actions that ActionsReducer routes to ActionReceiver.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

sealed class Action
