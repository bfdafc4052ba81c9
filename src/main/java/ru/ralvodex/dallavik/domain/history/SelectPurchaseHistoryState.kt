/*
 * RxJava mapper returning the State's purchaseHistoryState; the !! throws NullPointerException
 * when it is null.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Function

class SelectPurchaseHistoryState<T, R> : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with ((t as HistoryModelImpl.State).purchaseHistoryState) {
            return this!!
        }
    }
}
