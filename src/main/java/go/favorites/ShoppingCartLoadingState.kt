/*
 * Screen action holding an LceStateGeneric of Unit and String, the same shape as
 * ShoppingCartItemsUpdateState.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartLoadingState(
    val lce: LceStateGeneric<Unit, String>
) : ScreenAction()
