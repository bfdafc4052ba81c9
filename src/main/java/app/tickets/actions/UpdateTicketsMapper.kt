package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl

/**
 * Wraps a tickets state in the UpdateTickets action for the tickets model.
 */
object UpdateTicketsMapper : (LceStateGeneric)->Any {
    override fun invoke(ticketsState: LceStateGeneric): Any = ModelTicketsImpl.Action.UpdateTickets(ticketsState)
}
