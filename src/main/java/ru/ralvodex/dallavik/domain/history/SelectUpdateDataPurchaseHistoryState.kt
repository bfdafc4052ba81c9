/*
 * RxJava mapper returning the HistoryModelImpl.State's updateDataPurchaseHistoryState; the !!
 * throws NullPointerException when it is null.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Function

class SelectUpdateDataPurchaseHistoryState<T, R> : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with ((t as HistoryModelImpl.State).updateDataPurchaseHistoryState) {
            return this!!
        }
    }
}
