/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null profileFetchState.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class ProfileStatePredicate<T : Any> : Predicate<T> {
    override fun test(t: T) = (t as ProfileModelImpl.State).profileFetchState != null
}
