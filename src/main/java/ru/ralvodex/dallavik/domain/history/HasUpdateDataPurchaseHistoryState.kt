/*
 * RxJava predicate: true when the cast HistoryModelImpl.State has a non-null
 * updateDataPurchaseHistoryState; other input fails the cast.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Predicate

class HasUpdateDataPurchaseHistoryState<T> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as HistoryModelImpl.State).updateDataPurchaseHistoryState != null
    }
}
