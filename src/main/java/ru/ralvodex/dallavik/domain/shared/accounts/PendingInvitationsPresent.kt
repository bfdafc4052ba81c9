/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null pendingInvitations, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class PendingInvitationsPresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.pendingInvitations != null
}
