/*
 * Singleton action without payload, routed to processConfirmDeleteAccount by ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object ConfirmDeleteAccount : ScreenAction()
