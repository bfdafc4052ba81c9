package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRenDetails

/**
 * Carries the chosen IxvaRenDetails unchanged to processAddressSearchItemSelected.
 */
data class AddressSearchItemSelected(val ixvaRenDetails: IxvaRenDetails) : ScreenAction()
