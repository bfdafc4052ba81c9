/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null selfLimitsState, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class SelfLimitsStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.selfLimitsState != null
}
