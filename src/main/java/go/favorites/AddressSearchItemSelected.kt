package go.favorites

import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRenDetails

/**
 * Carries the chosen suggestion's details; equality compares those details.
 */
data class AddressSearchItemSelected(
    val ixvaRenDetails: IxvaRenDetails
) : ScreenAction()
