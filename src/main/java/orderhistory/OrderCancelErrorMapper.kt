/*
 * Returns a mapper that wraps a cancel failure in an OrderCanceled Error state with null second
 * argument.
 */
package orderhistory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryAction

fun OrderCancelErrorMapper(): (Throwable) -> OrderHistoryAction {
    return {
        OrderHistoryAction.OrderCanceled(LceStateGeneric.Error(it, null))
    }
}
