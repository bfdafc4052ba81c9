/*
 * Action carrying an express delivery check result, which is relayed into later cart updates.
 */
package go.shoppingcart

import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ExpressDeliveryState(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()
