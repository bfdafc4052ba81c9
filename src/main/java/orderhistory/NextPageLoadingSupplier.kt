/*
 * Returns a supplier that builds a new Loading NextPageLoadingStateUpdate action on each call.
 */
package orderhistory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryAction

fun NextPageLoadingSupplier(): () -> OrderHistoryAction {
    return {
        OrderHistoryAction.NextPageLoadingStateUpdate(LceStateGeneric.Loading())
    }
}
