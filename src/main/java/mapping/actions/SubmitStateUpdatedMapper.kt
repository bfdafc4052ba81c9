package mapping.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsAction

/**
 * Being a function type, it can be passed wherever (LceStateGeneric) -> ReplacementOptionsAction
 * is expected.
 */
object SubmitStateUpdatedMapper : (LceStateGeneric) -> ReplacementOptionsAction {
  override fun invoke(state: LceStateGeneric): ReplacementOptionsAction {
    return ReplacementOptionsAction.SubmitStateUpdated(state)
  }
}
