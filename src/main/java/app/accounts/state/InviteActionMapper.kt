/*
 * Turns the load cycle of an invite request into an InviteAction, passing its InvitationResult,
 * loading flag and error through unchanged.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult

object InviteActionMapper : (LceStateGeneric<InvitationResult, Throwable>) -> Any {
    override fun invoke(cycle: LceStateGeneric<InvitationResult, Throwable>): Any {
        return ModelSharedAccountImpl.Action.InviteAction(cycle)
    }
}
