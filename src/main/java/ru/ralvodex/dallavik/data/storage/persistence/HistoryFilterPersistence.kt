/*
 * Contract keyed by FilterType: filter streams a type's filter string, currentFilter reads it
 * once, and updateFilter changes it as a Completable.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Completable
import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType

/**
 * Для хранения текущего состояния фильтров транзакций (история кошелька)
 */
interface HistoryFilterPersistence {
    fun filter(type: FilterType): Observable<String>
    fun currentFilter(type: FilterType): String
    fun updateFilter(type: FilterType, filter: String) : Completable
}
