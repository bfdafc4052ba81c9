/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null inviteState, for RxJava filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class InviteStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.inviteState != null
}
