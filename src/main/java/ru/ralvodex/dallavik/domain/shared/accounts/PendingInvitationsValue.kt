/*
 * Extracts the pendingInvitations LCE holding a list of InvitationModel from a
 * ModelSharedAccountImpl.State for RxJava mapping. The !! throws a NullPointerException when the
 * field is null, so a PendingInvitationsPresent filter comes first.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

class PendingInvitationsValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<List<InvitationModel>, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<List<InvitationModel>, Throwable> =
            data.pendingInvitations!!
}
