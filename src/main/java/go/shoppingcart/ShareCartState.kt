/*
 * Screen action wrapping an LCE state with Int content and a String error.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShareCartState(
    val state: LceStateGeneric<Int, String>
) : ScreenAction()
