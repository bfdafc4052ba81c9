/*
 * Wraps the state of a list of FiltersModel entries unchanged into a FiltersState action, so the
 * loaded filters or a failure reach HistoryModelImpl.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

object FiltersStateMapper : (LceStateGeneric<List<FiltersModel>, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<List<FiltersModel>, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.FiltersState(state)
}
