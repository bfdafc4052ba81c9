package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

/**
 * Wraps each filters load state in a filters state action.
 */
object FiltersStateMapper : (LceStateGeneric) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric): HistoryModelImpl.Action =
        HistoryModelImpl.Action.FiltersState(state)
}
