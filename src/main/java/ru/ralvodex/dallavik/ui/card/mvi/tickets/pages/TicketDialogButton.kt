/*
 * Screen action that carries the id of the ticket whose dialog button was pressed.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

data class TicketDialogButton(val ticketId: String) : ScreenAction()
