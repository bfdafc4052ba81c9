package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl

/**
 * Produces the same UpdateTickets action as UpdateTicketsMapper for a state.
 */
object UpdateTicketsStateMapper : (LceStateGeneric)->Any {
    override fun invoke(ticketsState: LceStateGeneric): Any =
        ModelTicketsImpl.Action.UpdateTickets(ticketsState)
}
