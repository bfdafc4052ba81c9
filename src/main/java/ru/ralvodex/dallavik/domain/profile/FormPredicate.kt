/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null form.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class FormPredicate<T : Any> : Predicate<T> {
    override fun test(t: T): Boolean = (t as ProfileModelImpl.State).form != null
}
