/*
 * Singleton action with no fields; ActionsReducer sends it to
 * processApplyTicketAlertDialogConfirmButton.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object ApplyTicketAlertDialogConfirmButton : ScreenAction()
