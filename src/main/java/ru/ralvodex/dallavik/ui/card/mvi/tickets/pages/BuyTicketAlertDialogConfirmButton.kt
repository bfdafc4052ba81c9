/*
 * Stateless singleton screen action for confirming the buy-ticket alert dialog.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object BuyTicketAlertDialogConfirmButton : ScreenAction()
