/*
 * Wraps the Unit-typed SMS confirmation cycle in an UpdateSmsConfirm action, passing loading and
 * error through unchanged.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object SmsConfirmStateMapper : (LceStateGeneric<Unit, Throwable>) -> Any {
    override fun invoke(cycle: LceStateGeneric<Unit, Throwable>): Any {
        return ModelSharedAccountImpl.Action.UpdateSmsConfirm(cycle)
    }
}
