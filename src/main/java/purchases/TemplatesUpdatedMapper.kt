/*
 * Wraps a state holding a plain list of purchases in Action.TemplatesUpdated, as a function value
 * for a mapping step.
 */
package purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.purchases.Action

object TemplatesUpdatedMapper : (LceStateGeneric<List<FuturePurshase>, Throwable>) -> Action {
    override fun invoke(data: LceStateGeneric<List<FuturePurshase>, Throwable>) = Action.TemplatesUpdated(data)
}
