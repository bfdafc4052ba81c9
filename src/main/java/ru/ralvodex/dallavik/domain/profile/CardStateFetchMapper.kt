/*
 * Casts the input to ProfileModelImpl.State and returns its cardFetchState, throwing when null.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Function

class CardStateFetchMapper<T : Any, R> : Function<T, R> {
    override fun apply(t: T): R = (t as ProfileModelImpl.State).cardFetchState!! as R
}
