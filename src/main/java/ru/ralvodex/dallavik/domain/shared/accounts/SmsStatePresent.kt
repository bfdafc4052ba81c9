/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null smsState, for RxJava filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class SmsStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.smsState != null
}
