/*
 * Ignores the state it receives and returns the InvitationResult stored at construction; its code
 * matches InvitationResultSupplier.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult

class InviteResultSupplier(val result: InvitationResult) : (LceStateGeneric<*, *>) -> InvitationResult {
    override fun invoke(source: LceStateGeneric<*, *>): InvitationResult {
        return result
    }
}
