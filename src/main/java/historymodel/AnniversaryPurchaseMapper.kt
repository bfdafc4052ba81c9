package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

/**
 * Wraps each anniversary purchase load state in its update action.
 */
object AnniversaryPurchaseMapper : (LceStateGeneric) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateAnniversaryPurchase(state)
}
