/*
 * Stateless singleton screen action for declining the buy-ticket alert dialog.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object BuyTicketAlertDialogDeclineButton : ScreenAction()
