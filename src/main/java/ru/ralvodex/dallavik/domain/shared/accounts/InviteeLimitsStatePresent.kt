/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null inviteeLimitsState, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class InviteeLimitsStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.inviteeLimitsState != null
}
