/*
 * Action with the ticket list's load state and String errors; the state itself may be null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel

data class UpdateTicketsInfo(
    val listTickets: LceStateGeneric<List<TicketModel>, String>?
) : ScreenAction()
