/*
 * Singleton action without payload, routed to processDeleteAccountDialogDismissed by
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object DeleteAccountDialogDismissed : ScreenAction()
