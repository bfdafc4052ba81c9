/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null accountState, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class AccountStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.accountState != null
}
