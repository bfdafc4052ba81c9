package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object InviteeLimitsStateMapper : (LceStateGeneric<*, *>) -> Any {
    override fun invoke(cycle: LceStateGeneric<*, *>): Any {
        // Wraps the whole state, with loading, content and error, unchanged.
        return ModelSharedAccountImpl.Action.UpdateInviteeLimitsState(cycle)
    }
}
