/*
 * Singleton action without payload, routed to processEReceiptAlertDialogPositiveButton by
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object EReceiptAlertDialogPositiveButton : ScreenAction()
