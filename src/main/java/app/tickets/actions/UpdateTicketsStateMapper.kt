/*
 * Turns a tickets load state into the tickets model's UpdateTickets action, the same action type
 * that UpdateTicketsMapper produces.
 */
package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets

object UpdateTicketsStateMapper : (LceStateGeneric<Tickets, Throwable>)->Any {
    override fun invoke(ticketsState: LceStateGeneric<Tickets, Throwable>): Any =
        ModelTicketsImpl.Action.UpdateTickets(ticketsState)
}
