/*
 * RxJava predicate: true when the cast HistoryModelImpl.State has a non-null
 * anniversaryPurchaseState.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Predicate

class HasAnniversaryPurchaseState<T> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as HistoryModelImpl.State).anniversaryPurchaseState != null
    }
}
