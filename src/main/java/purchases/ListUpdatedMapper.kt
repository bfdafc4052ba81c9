/*
 * Wraps a state of a purchase list in Action.ListUpdated, as a function value for an
 * action-emitting mapping step.
 */
package purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.purchases.Action

object ListUpdatedMapper : (LceStateGeneric<FuturePurchaseList, Throwable>) -> Action {
    override fun invoke(data: LceStateGeneric<FuturePurchaseList, Throwable>) = Action.ListUpdated(data)
}
