/*
 * Extracts the invitationsState LCE holding a list of InvitationModel from a
 * ModelSharedAccountImpl.State for RxJava mapping. The !! throws a NullPointerException when the
 * field is null, so this belongs after an InvitationsStatePresent filter.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

class InvitationsStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<List<InvitationModel>, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<List<InvitationModel>, Throwable> {
        return data.invitationsState!!
    }
}
