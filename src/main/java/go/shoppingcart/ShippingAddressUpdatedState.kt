/*
 * Screen action wrapping an LCE state for one ShippingAddress, with a String error value.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

data class ShippingAddressUpdatedState(
    val state: LceStateGeneric<ShippingAddress, String>
) : ScreenAction()
