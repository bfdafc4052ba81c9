/*
 * Action carrying the chosen ShippingAddressUi, and data class equality compares that address.
 */
package go.productlist

import common.entities.ShippingAddressUi

data class AddressSelected(val address: ShippingAddressUi): ScreenAction()
