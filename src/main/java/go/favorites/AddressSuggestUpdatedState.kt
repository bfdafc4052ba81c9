/*
 * Action wrapping the address suggest LCE, with its error already turned into text.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest

data class AddressSuggestUpdatedState(
    val suggests: LceStateGeneric<AddressSuggest, String>
) : ScreenAction()
