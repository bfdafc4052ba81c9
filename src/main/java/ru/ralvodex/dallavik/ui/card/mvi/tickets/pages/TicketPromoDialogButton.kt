/*
 * A singleton screen action with no payload, for the ticket promo dialog's button.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object TicketPromoDialogButton: ScreenAction()
