/*
 * Singleton action without payload, routed to processDeleteAccountErrorDialogDismissed by
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object DeleteAccountErrorDialogDismissed : ScreenAction()
