/*
 * Returns a mapper that wraps any orders LCE state, whether loading, content or error, unchanged
 * in an OrdersState action.
 */
package orderhistory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryAction

fun OrdersStateMapper(): (LceStateGeneric<OrdersList, Throwable>) -> OrderHistoryAction {
    return {
        OrderHistoryAction.OrdersState(it)
    }
}
