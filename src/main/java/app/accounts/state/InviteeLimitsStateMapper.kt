/*
 * Wraps a Unit-typed invitee-limits load cycle in UpdateInviteeLimitsState, so only loading,
 * completion and error are carried.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object InviteeLimitsStateMapper : (LceStateGeneric<Unit, Throwable>) -> Any {
    override fun invoke(cycle: LceStateGeneric<Unit, Throwable>): Any {
        return ModelSharedAccountImpl.Action.UpdateInviteeLimitsState(cycle)
    }
}
