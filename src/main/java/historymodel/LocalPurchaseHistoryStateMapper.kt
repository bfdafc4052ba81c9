package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

/**
 * Wraps each local purchase history load state in its action.
 */
object LocalPurchaseHistoryStateMapper :
    (LceStateGeneric) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric): HistoryModelImpl.Action =
        HistoryModelImpl.Action.LocalUpdatePurchaseHistoryState(state)
}
