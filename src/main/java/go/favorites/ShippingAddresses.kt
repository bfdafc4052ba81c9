/*
 * Screen action carrying a list of ShippingAddressUi entries as its only property.
 */
package go.favorites

import common.entities.ShippingAddressUi

data class ShippingAddresses(
    val addresses: List<ShippingAddressUi>
) : ScreenAction()
