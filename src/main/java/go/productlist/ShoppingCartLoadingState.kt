package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Same shape as ShoppingCartItemsUpdateState, an LceStateGeneric of Unit, told apart only by type.
 */
data class ShoppingCartLoadingState(
  val lce: LceStateGeneric<Unit, String>
) : ScreenAction()
