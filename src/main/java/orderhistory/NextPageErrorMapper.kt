/*
 * Returns a mapper that turns a Throwable into a NextPageLoadingStateUpdate holding Error.
 */
package orderhistory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryAction

fun NextPageErrorMapper(): (Throwable) -> OrderHistoryAction {
    return {
        OrderHistoryAction.NextPageLoadingStateUpdate(LceStateGeneric.Error(it))
    }
}
