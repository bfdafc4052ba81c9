/*
 * Wraps a Unit-typed registration cycle in UpdateRegistrationState, so the model sees only
 * loading, completion and any error.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object RegistrationStateMapper : (LceStateGeneric<Unit, Throwable>) -> Any {
    override fun invoke(cycle: LceStateGeneric<Unit, Throwable>): Any {
        return ModelSharedAccountImpl.Action.UpdateRegistrationState(cycle)
    }
}
