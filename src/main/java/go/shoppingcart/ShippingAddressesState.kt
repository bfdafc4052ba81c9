/*
 * Screen action wrapping an LCE state for a list of ShippingAddress values, with a String error.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

data class ShippingAddressesState(
    val state: LceStateGeneric<List<ShippingAddress>, String>
) : ScreenAction()
