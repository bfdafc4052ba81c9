/*
 * Turns the load state of a showcase list into the tickets model's UpdateShortShowcase action and
 * returns it typed as Any.
 */
package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl

object UpdateShortShowcaseMapper : (LceStateGeneric<List<Showcase>, Throwable>)->Any {
    override fun invoke(shortShowcaseState: LceStateGeneric<List<Showcase>, Throwable>): Any =
        ModelTicketsImpl.Action.UpdateShortShowcase(shortShowcaseState)
}
