/*
 * Turns a state holding an AnniversaryListResult or a Throwable into an UpdateAnniversaryPurchase
 * action, passing the state through unchanged and without inspecting it.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryListResult
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

object AnniversaryPurchaseMapper : (LceStateGeneric<AnniversaryListResult, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<AnniversaryListResult, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateAnniversaryPurchase(state)
}
