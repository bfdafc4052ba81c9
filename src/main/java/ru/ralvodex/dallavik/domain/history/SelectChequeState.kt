/*
 * RxJava mapper returning the State's chequeState; the !! throws NullPointerException when it is
 * null.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Function

class SelectChequeState<T, R> : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with ((t as HistoryModelImpl.State).chequeState) {
            return this!!
        }
    }
}
