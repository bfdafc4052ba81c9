/*
 * RxJava mapper returning the State's bonusesHistoryState; the !! throws NullPointerException when
 * it is null.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Function

class SelectBonusesHistoryState<T, R> : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with ((t as HistoryModelImpl.State).bonusesHistoryState) {
            return this!!
        }
    }
}
