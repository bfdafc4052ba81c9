/*
 * Action carrying the suggestion details picked in the address search.
 */
package go.favorites

import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails

data class AddressSearchItemSelected(
    val addressSuggestDetails: AddressSuggestDetails
) : ScreenAction()
