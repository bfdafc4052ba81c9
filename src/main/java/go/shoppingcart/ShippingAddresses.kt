/*
 * Screen action carrying a list of ShippingAddressUi values; equality compares list elements in
 * order.
 */
package go.shoppingcart

import common.entities.ShippingAddressUi

data class ShippingAddresses(
    val addresses: List<ShippingAddressUi>
) : ScreenAction()
