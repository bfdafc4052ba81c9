/*
 * Screen action wrapping an LceStateGeneric whose value type is a list of ShippingAddress and
 * whose second type is String.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

data class ShippingAddressesState(
    val state: LceStateGeneric<List<ShippingAddress>, String>
) : ScreenAction()
