/*
 * Returns a mapper from a fetched page to an Observable of two actions: the next-page state
 * becomes Content first, then OrdersState carries the captured ordersList merged with the page by
 * model.addNextPageToState.
 */
package orderhistory

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryAction
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryModelImpl

fun NextPageMapper(model: OrderHistoryModelImpl, ordersList: OrdersList): (OrdersList) -> Observable<*> {
    return { nextPageOrders ->
        Observable.just(
            OrderHistoryAction.NextPageLoadingStateUpdate(LceStateGeneric.Content(Unit)),
            OrderHistoryAction.OrdersState(LceStateGeneric.Content(model.addNextPageToState(ordersList, nextPageOrders)))
        )
    }
}
