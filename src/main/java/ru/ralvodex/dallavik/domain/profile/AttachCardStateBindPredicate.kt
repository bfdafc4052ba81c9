/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null bindCardState.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class AttachCardStateBindPredicate<T : Any> : Predicate<T> {
    override fun test(t: T) = (t as ProfileModelImpl.State).bindCardState != null
}
