package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * Screen action wrapping an LceStateGeneric holding one ShippingAddress, with String as its second
 * type argument.
 */
data class ShippingAddressUpdatedState(
  val state: LceStateGeneric<ShippingAddress, String>
) : ScreenAction()
