/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null registrationState, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class RegistrationStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.registrationState != null
}
