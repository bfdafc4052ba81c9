/*
 * Returns the acceptInvitationState of a ModelSharedAccountImpl.State as an RxJava function. The
 * !! throws a NullPointerException when that field is null, so callers should filter with
 * AcceptInvitationStatePresent first.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric

class AcceptInvitationStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<Unit, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<Unit, Throwable> {
        return data.acceptInvitationState!!
    }
}
