/*
 * Singleton action without payload, routed to processEReceiptAlertDialogNegativeButton by
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object EReceiptAlertDialogNegativeButton : ScreenAction()
