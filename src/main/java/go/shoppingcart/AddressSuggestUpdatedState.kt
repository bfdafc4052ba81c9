/*
 * Action wrapping an LceStateGeneric of AddressSuggest with String as its second type argument,
 * routed to processAddressSuggestUpdatedState.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest

data class AddressSuggestUpdatedState(
    val suggests: LceStateGeneric<AddressSuggest, String>
) : ScreenAction()
