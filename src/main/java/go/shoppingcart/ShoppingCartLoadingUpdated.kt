/*
 * Screen action wrapping an LCE state with Unit content and a String error.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartLoadingUpdated(val lce: LceStateGeneric<Unit, String>) : ScreenAction()
