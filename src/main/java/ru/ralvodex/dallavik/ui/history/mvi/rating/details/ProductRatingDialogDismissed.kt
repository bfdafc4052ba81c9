/*
 * A payload-free singleton action sent when the product rating dialog is dismissed.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

object ProductRatingDialogDismissed: ScreenAction()
