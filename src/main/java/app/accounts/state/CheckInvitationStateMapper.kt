/*
 * Wraps a check-invitation load cycle, unchanged, in an UpdateCheckInvitationState action, so
 * loading flag, invitation and error reach the shared-account model together.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

object CheckInvitationStateMapper : (LceStateGeneric<InvitationModel, Throwable>) -> Any {
    override fun invoke(cycle: LceStateGeneric<InvitationModel, Throwable>): Any {
        return ModelSharedAccountImpl.Action.UpdateCheckInvitationState(cycle)
    }
}
