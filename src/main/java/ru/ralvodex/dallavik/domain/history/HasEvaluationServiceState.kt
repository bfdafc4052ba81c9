/*
 * RxJava predicate: true when the cast HistoryModelImpl.State has a non-null
 * evaluationServiceState.
 */
package ru.ralvodex.dallavik.domain.history

import io.reactivex.functions.Predicate

class HasEvaluationServiceState<T> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as HistoryModelImpl.State).evaluationServiceState != null
    }
}
