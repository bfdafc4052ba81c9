/*
 * Casts the input to ProfileModelImpl.State and returns its userPassedAgeVerificationState,
 * throwing when it is null.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Function

class AgeVerificationMapper<T : Any, R> : Function<T, R> {
    override fun apply(t: T): R = (t as ProfileModelImpl.State).userPassedAgeVerificationState!! as R
}
