/*
 * Stateless singleton screen action marking dismissal of the buy-ticket dialog.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object BuyTicketDialogDismissed : ScreenAction()
