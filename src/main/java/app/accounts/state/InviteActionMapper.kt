package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object InviteActionMapper : (LceStateGeneric<*, *>) -> Any {
    override fun invoke(cycle: LceStateGeneric<*, *>): Any {
        // Passes the state through unchanged as an InviteAction.
        return ModelSharedAccountImpl.Action.InviteAction(cycle)
    }
}
