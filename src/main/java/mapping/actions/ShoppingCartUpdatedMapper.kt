package mapping.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsAction

/**
 * Being a function type, it can be passed wherever (LceStateGeneric<ShoppingCart, Throwable>) -> ReplacementOptionsAction
 * is expected.
 */
object ShoppingCartUpdatedMapper : (LceStateGeneric<ShoppingCart, Throwable>) -> ReplacementOptionsAction {
  override fun invoke(state: LceStateGeneric<ShoppingCart, Throwable>): ReplacementOptionsAction {
    return ReplacementOptionsAction.ShoppingCartUpdated(state)
  }
}
