/*
 * Action carrying the raw address search text, routed to processAddressSearchInput.
 */
package go.shoppingcart

data class AddressSearchInput(val input: String) : ScreenAction()
