/*
 * Action whose processing keeps the previous state and has no side effect.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

object NoAction : Action()
