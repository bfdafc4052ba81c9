package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRen

/**
 * Carries the latest address suggestion load state, with errors as String messages.
 */
data class IxvaRenUpdatedState(
    val suggests: LceStateGeneric<IxvaRen, String>
) : ScreenAction()
