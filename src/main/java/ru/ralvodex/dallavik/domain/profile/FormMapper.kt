/*
 * Casts the input to ProfileModelImpl.State and returns its form, throwing when null.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Function

class FormMapper<T : Any, R> : Function<T, R> {
    override fun apply(t: T): R = (t as ProfileModelImpl.State).form!! as R
}
