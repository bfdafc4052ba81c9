package mapping.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsAction

/**
 * Being a function type, it can be passed wherever (LceStateGeneric<Boolean, Throwable>) -> ReplacementOptionsAction
 * is expected.
 */
object SubmitStateUpdatedMapper : (LceStateGeneric<Boolean, Throwable>) -> ReplacementOptionsAction {
  override fun invoke(state: LceStateGeneric<Boolean, Throwable>): ReplacementOptionsAction {
    return ReplacementOptionsAction.SubmitStateUpdated(state)
  }
}
