package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object MembersStateMapper : (LceStateGeneric<*, *>) -> Any {
    override fun invoke(cycle: LceStateGeneric<*, *>): Any {
        // Passes the state through unchanged as an UpdateMembers action.
        return ModelSharedAccountImpl.Action.UpdateMembers(cycle)
    }
}
