/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null invitationsState, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class InvitationsStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.invitationsState != null
}
