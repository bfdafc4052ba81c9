package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

/**
 * Wraps each bonuses history load state in its update action.
 */
object BonusesHistoryStateMapper :
    (LceStateGeneric) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateBonusesHistoryState(state)
}
