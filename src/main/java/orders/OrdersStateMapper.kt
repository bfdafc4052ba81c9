/*
 * Wraps an orders-list state as OrdersState with its content cast to GoOrderResponse; the type
 * arguments are erased, so only LceStateGeneric is checked.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.shop.go.Action

object OrdersStateMapper: (LceStateGeneric<*, *>) -> Action {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(ordersList: LceStateGeneric<*, *>): Action {
        return Action.OrdersState(ordersList as LceStateGeneric<GoOrderResponse, Throwable>)
    }
}
