/*
 * Extracts the checkInvitation LCE of InvitationModel from a ModelSharedAccountImpl.State for
 * RxJava mapping. The !! throws a NullPointerException when the field is null, so this belongs
 * after a CheckInvitationPresent filter.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

class CheckInvitationValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<InvitationModel, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<InvitationModel, Throwable> =
        data.checkInvitation!!
}
