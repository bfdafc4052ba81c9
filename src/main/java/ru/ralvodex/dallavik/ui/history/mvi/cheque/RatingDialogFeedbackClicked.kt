/*
 * Singleton screen action with no payload, for the rating dialog's feedback click.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

object RatingDialogFeedbackClicked : ScreenAction()
