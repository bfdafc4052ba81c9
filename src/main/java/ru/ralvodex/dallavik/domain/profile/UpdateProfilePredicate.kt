/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null updateProfileState.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class UpdateProfilePredicate<T : Any> : Predicate<T> {
    override fun test(t: T): Boolean = (t as ProfileModelImpl.State).updateProfileState != null
}
