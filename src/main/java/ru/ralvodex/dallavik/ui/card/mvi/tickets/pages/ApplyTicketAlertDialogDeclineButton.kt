/*
 * Singleton action with no fields; ActionsReducer sends it to
 * processApplyTicketAlertDialogDeclineButton.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object ApplyTicketAlertDialogDeclineButton : ScreenAction()
