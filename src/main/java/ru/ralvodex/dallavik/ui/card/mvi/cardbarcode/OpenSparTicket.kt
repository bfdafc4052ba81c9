/*
 * ScreenAction data class wrapping one TicketUi; two instances are equal when their tickets are.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi

data class OpenSparTicket(
    val ticket: TicketUi
) : ScreenAction()
