/*
 * Action holding an LceStateGeneric typed by ShippingAddress and String, with no other data.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

data class ShippingAddressUpdatedState(
    val state: LceStateGeneric<ShippingAddress, String>
) : ScreenAction()
