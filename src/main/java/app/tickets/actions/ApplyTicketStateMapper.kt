/*
 * Wraps an apply-ticket load state into the tickets model's ApplyTicketState action, exposed as a
 * function object.
 */
package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl

object ApplyTicketStateMapper : (LceStateGeneric<Unit, Throwable>)->Any {
    override fun invoke(ticketState: LceStateGeneric<Unit, Throwable>): Any = ModelTicketsImpl.Action.ApplyTicketState(ticketState)
}
