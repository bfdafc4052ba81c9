package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRen

/**
 * Passes the whole LceStateGeneric through; the reducer does not unwrap it.
 */
data class IxvaRenUpdatedState(
    val suggests: LceStateGeneric<IxvaRen, String>
) : ScreenAction()
