/*
 * Wraps a Unit-typed self-limits load cycle in UpdateSelfLimitsState, carrying only loading,
 * completion and error to the model.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object SelfLimitsStateMapper : (LceStateGeneric<Unit, Throwable>) -> Any {
    override fun invoke(cycle: LceStateGeneric<Unit, Throwable>): Any {
        return ModelSharedAccountImpl.Action.UpdateSelfLimitsState(cycle)
    }
}
