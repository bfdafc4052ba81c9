/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null checkInvitation, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class CheckInvitationPresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.checkInvitation != null
}
