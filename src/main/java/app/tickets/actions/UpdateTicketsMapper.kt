/*
 * Turns a tickets load state into the tickets model's UpdateTickets action, as a singleton
 * function object typed to return Any.
 */
package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets

object UpdateTicketsMapper : (LceStateGeneric<Tickets, Throwable>)->Any {
    override fun invoke(ticketsState: LceStateGeneric<Tickets, Throwable>): Any = ModelTicketsImpl.Action.UpdateTickets(ticketsState)
}
