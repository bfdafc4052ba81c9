package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object ConfirmActionMapper : (LceStateGeneric<*, *>) -> Any {
    override fun invoke(cycle: LceStateGeneric<*, *>): Any {
        // Passes the state through unchanged as a ConfirmAction.
        return ModelSharedAccountImpl.Action.ConfirmAction(cycle)
    }
}
