/*
 * Passes a dynamic-text load state unchanged into an UpdateDynamicTextState action, exposed
 * through a function type that returns Any.
 */
package app.raltalix.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.main.RProcModelImpl

object DynamicTextStateMapper : (LceStateGeneric<Unit, Throwable>) -> Any {
    override fun invoke(generic: LceStateGeneric<Unit, Throwable>): RProcModelImpl.Action = RProcModelImpl.Action.UpdateDynamicTextState(generic)
}
