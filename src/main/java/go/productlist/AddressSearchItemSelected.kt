package go.productlist

import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRenDetails

/**
 * As a data class, selections with equal details compare equal.
 */
data class AddressSearchItemSelected(val ixvaRenDetails: IxvaRenDetails) : ScreenAction()
