/*
 * Action wrapping one AddressSuggestDetails, compared by value because it is a data class.
 */
package go.productlist

import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails

data class AddressSearchItemSelected(val addressSuggestDetails: AddressSuggestDetails) : ScreenAction()
