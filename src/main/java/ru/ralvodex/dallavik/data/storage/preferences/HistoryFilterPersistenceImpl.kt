/*
 * Persists one history filter string per FilterType under the key type name plus
 * "historyFilterPeriod", and pushes updates through one PublishRelay per type. updateFilter
 * writes, then emits the re-read stored value; currentFilter returns an empty string when nothing
 * was set.
 */
package ru.ralvodex.dallavik.data.storage.preferences

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.persistence.HistoryFilterPersistence
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType

class HistoryFilterPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
): HistoryFilterPersistence {
    private val periodSuffix = "historyFilterPeriod"

    /**
     * Filled for every FilterType in init, so the getValue lookups below never miss.
     */
    private val relays: MutableMap<FilterType, PublishRelay<String>> = mutableMapOf()

    init {
        FilterType.values().forEach {
            relays[it] = PublishRelay.create()
        }
    }

    override fun currentFilter(type: FilterType): String {
        return preferences.getValue(
            "${type.name}$periodSuffix",
            ""
        )
    }

    override fun updateFilter(type: FilterType, filter: String): Completable = Completable.fromAction {
        preferences.saveValue("${type.name}$periodSuffix", filter)
    }
        .doAfterTerminate {
            // Runs after success or error, emitting whatever is stored at that moment.
            relays.getValue(type).accept(currentFilter(type))
        }

    override fun filter(type: FilterType): Observable<String> = relays.getValue(type)

}
