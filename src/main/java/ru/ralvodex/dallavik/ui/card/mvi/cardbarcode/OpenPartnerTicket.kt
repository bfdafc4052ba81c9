/*
 * ScreenAction data class wrapping one PartnerTicketUi; equality compares that ticket value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi

data class OpenPartnerTicket(
    val ticket: PartnerTicketUi
) : ScreenAction()
