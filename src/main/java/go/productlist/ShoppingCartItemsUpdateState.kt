package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Screen action wrapping an LceStateGeneric with a Unit value, so it carries no result data.
 */
data class ShoppingCartItemsUpdateState(
  val lce: LceStateGeneric<Unit, String>
) : ScreenAction()
