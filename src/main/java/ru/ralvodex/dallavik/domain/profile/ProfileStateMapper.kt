/*
 * Casts the input to ProfileModelImpl.State and returns its profileFetchState, throwing when null.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Function

class ProfileStateMapper<T : Any, R> : Function<T, R> {
    override fun apply(t: T): R = (t as ProfileModelImpl.State).profileFetchState!! as R
}
