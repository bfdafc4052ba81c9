/*
 * Action carrying the saved address the user tapped in the picker.
 */
package go.favorites

import common.entities.ShippingAddressUi

data class AddressSelected(
    val address: ShippingAddressUi
) : ScreenAction()
