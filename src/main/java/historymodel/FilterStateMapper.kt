/*
 * Pairs a Unit state, which carries no payload, with the filter type from the UpdateFilter request
 * in an UpdateFilterState action.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

class FilterStateMapper(private val request: HistoryModelImpl.Request.UpdateFilter) : (LceStateGeneric<Unit, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.UpdateFilterState(request.type, state)
}
