/*
 * Screen action carrying the TicketUi model that is to be opened.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi

data class OpenSparTicket(
    val ticket: TicketUi
) : ScreenAction()
