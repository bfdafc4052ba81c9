/*
 * Stateless singleton action for confirming the apply-ticket alert dialog, routed to
 * processApplyTicketAlertDialogConfirmButton.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

object ApplyTicketAlertDialogConfirmButton : ScreenAction()
