/*
 * Wraps a cancel-order failure into a CancelOrderState action that carries an Error state.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.go.Action

object CancelOrderErrorMapper : (Throwable) -> Action {

    override fun invoke(e: Throwable): Action {
        return Action.CancelOrderState(LceStateGeneric.Error(e))
    }
}
