/*
 * RxJava predicate passing a HistoryModelImpl.State only when partnersState is non-null.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Predicate

class HasPartnersState<T> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as HistoryModelImpl.State).partnersState != null
    }
}
