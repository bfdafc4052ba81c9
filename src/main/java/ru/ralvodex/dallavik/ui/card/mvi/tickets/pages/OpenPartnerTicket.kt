/*
 * Screen action carrying the partner ticket UI model that is to be opened.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi

data class OpenPartnerTicket(
    val ticket: PartnerTicketUi
) : ScreenAction()
