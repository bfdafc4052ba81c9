/*
 * Screen action wrapping an LceStateGeneric that has a Unit value type and String as its second
 * type.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartItemsUpdateState(
    val lce: LceStateGeneric<Unit, String>
) : ScreenAction()
