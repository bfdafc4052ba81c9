/*
 * A screen action that carries the Boolean do-not-show-again choice from the ticket promo dialog.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

data class TicketPromoDialogDoNotShowAgain(val doNotShowAgain: Boolean): ScreenAction()
