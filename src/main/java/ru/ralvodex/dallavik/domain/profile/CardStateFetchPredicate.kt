/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null cardFetchState.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class CardStateFetchPredicate<T : Any> : Predicate<T> {
    override fun test(t: T) = (t as ProfileModelImpl.State).cardFetchState != null
}
