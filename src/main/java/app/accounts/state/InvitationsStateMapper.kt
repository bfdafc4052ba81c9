/*
 * Wraps the load cycle of an invitations list in an UpdateInvitations action; the list, loading
 * flag and error pass through untouched, an empty list included.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

object InvitationsStateMapper : (LceStateGeneric<List<InvitationModel>, Throwable>) -> Any {
    override fun invoke(cycle: LceStateGeneric<List<InvitationModel>, Throwable>): Any {
        return ModelSharedAccountImpl.Action.UpdateInvitations(cycle)
    }
}
