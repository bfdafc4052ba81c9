/*
 * Wraps a clone-order state as CloneOrderState with its content cast to Unit; the type arguments
 * are not checked at runtime.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.go.Action

object CloneOrderStateMapper : (LceStateGeneric<*, *>) -> Action {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cartState: LceStateGeneric<*, *>): Action {
        return Action.CloneOrderState(cartState as LceStateGeneric<Unit, Throwable>)
    }
}
