/*
 * RxJava mapper returning the HistoryModelImpl.State's anniversaryPurchaseState; the !! throws
 * NullPointerException when it is null.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Function

class SelectAnniversaryPurchaseState<T, R> : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with ((t as HistoryModelImpl.State).anniversaryPurchaseState) {
            return this!!
        }
    }
}
