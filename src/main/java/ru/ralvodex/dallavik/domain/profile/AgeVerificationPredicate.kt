/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null
 * userPassedAgeVerificationState.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class AgeVerificationPredicate<T : Any> : Predicate<T> {
    override fun test(t: T): Boolean = (t as ProfileModelImpl.State).userPassedAgeVerificationState != null
}
