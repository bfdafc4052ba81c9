/*
 * Wraps a bonuses-history state unchanged into an UpdateBonusesHistoryState action; being a
 * stateless object, one instance serves all calls.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

object BonusesHistoryStateMapper :
    (LceStateGeneric<BonuseHistory, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<BonuseHistory, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateBonusesHistoryState(state)
}
