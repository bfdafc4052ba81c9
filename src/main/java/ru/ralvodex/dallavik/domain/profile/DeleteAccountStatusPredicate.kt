/*
 * True when the input, cast to ProfileModelImpl.State, has a non-null deleteAccountStatus.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.functions.Predicate

class DeleteAccountStatusPredicate<T : Any> : Predicate<T> {
    override fun test(t: T): Boolean = (t as ProfileModelImpl.State).deleteAccountStatus != null
}
