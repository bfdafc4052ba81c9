/*
 * Wraps a purchase-history state into a LocalUpdatePurchaseHistoryState action, passing it through
 * unchanged; the object holds no state, so a single instance serves every call.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

object LocalPurchaseHistoryStateMapper :
    (LceStateGeneric<PurchaseHistory, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<PurchaseHistory, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.LocalUpdatePurchaseHistoryState(state)
}
