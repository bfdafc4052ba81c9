package mapping.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsAction

/**
 * Being a function type, it can be passed wherever (LceStateGeneric<List<ReplacementOption>, Throwable>) -> ReplacementOptionsAction
 * is expected.
 */
object ReplacementOptionsUpdatedMapper : (LceStateGeneric<List<ReplacementOption>, Throwable>) -> ReplacementOptionsAction {
  override fun invoke(state: LceStateGeneric<List<ReplacementOption>, Throwable>): ReplacementOptionsAction {
    return ReplacementOptionsAction.ReplacementOptionsUpdated(state)
  }
}
