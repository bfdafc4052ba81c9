/*
 * RxJava mapper returning the State's filtersState; the !! throws NullPointerException when it is
 * null.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Function

class SelectFiltersState<T, R> : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with ((t as HistoryModelImpl.State).filtersState) {
            return this!!
        }
    }
}
