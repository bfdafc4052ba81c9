/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null acceptInvitationState, for use as
 * an RxJava predicate.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class AcceptInvitationStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.acceptInvitationState != null
}
