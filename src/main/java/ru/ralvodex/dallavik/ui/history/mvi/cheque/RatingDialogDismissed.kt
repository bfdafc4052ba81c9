/*
 * Singleton screen action with no payload, raised when the rating dialog is dismissed.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

object RatingDialogDismissed : ScreenAction()
