/*
 * ScreenAction data class wrapping a read-only List of TicketModel values.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel

data class UpdateTicketsInfo(val listTickets: List<TicketModel>) : ScreenAction()
