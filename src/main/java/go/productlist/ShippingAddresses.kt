package go.productlist

import common.entities.ShippingAddressUi

/**
 * Screen action carrying a list of ShippingAddressUi; data-class equality compares the list
 * contents.
 */
data class ShippingAddresses(
  val addresses: List<ShippingAddressUi>
) : ScreenAction()
