package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRen

/**
 * Wraps the full suggest LceStateGeneric; equality compares the wrapped state.
 */
data class IxvaRenUpdatedState(
    val suggests: LceStateGeneric<IxvaRen, String>
) : ScreenAction()
