/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null confirmState, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class ConfirmStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.confirmState != null
}
