/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null formDraft.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class FormDraftPredicate<T : Any>: Predicate<T> {
    override fun test(t: T): Boolean = (t as ProfileModelImpl.State).formDraft != null
}
