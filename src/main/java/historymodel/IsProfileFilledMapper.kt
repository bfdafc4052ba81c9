package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

/**
 * Wraps each profile completeness load state in its action.
 */
object IsProfileFilledMapper : (LceStateGeneric) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric): HistoryModelImpl.Action =
        HistoryModelImpl.Action.IsProfileFilled(state)
}
