package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * Screen action wrapping an LceStateGeneric holding a list of ShippingAddress values, with String
 * as its second type argument.
 */
data class ShippingAddressesState(
  val state: LceStateGeneric<List<ShippingAddress>, String>
) : ScreenAction()
