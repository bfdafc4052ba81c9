package go.favorites

import common.entities.ShippingAddressUi

/**
 * Carries the UI-ready address list, unlike ShippingAddressesState, which carries domain
 * addresses.
 */
internal data class ShippingAddresses(
    val addresses: List<ShippingAddressUi>
) : ScreenAction()
