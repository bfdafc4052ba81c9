/*
 * Lets a history State pass an RxJava filter only when its filterState is present and its first
 * element equals the given type.
 */
package historymodel

import io.reactivex.functions.Predicate
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

class FilterTypePredicate(private val type: FilterType) : Predicate<HistoryModelImpl.State> {
    override fun test(t: HistoryModelImpl.State): Boolean =
        t.filterState?.first == type
}
