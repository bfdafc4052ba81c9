/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null messagingToken value.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class MessagingTokenPredicate<T : Any> : Predicate<T> {
    override fun test(t: T): Boolean = (t as ProfileModelImpl.State).messagingToken != null
}
