/*
 * Extracts the inviteState LCE of InvitationResult from a ModelSharedAccountImpl.State for RxJava
 * mapping. The !! throws a NullPointerException when the field is null, so this belongs after an
 * InviteStatePresent filter.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult

class InviteStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<InvitationResult, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<InvitationResult, Throwable> {
        return data.inviteState!!
    }
}
