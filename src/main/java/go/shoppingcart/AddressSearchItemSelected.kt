/*
 * Action carrying the chosen AddressSuggestDetails, routed to processAddressSearchItemSelected by
 * ActionsReducer.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails

data class AddressSearchItemSelected(val addressSuggestDetails: AddressSuggestDetails) : ScreenAction()
