/*
 * Action carrying the picked ShippingAddressUi, handled by processAddressSelected through
 * ActionsReducer.
 */
package go.shoppingcart

import common.entities.ShippingAddressUi

data class AddressSelected(val address: ShippingAddressUi) : ScreenAction()
