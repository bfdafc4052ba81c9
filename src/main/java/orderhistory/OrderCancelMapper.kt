/*
 * Returns a mapper that wraps cancelled order details in a one-item Observable of OrderCanceled
 * with Content state.
 */
package orderhistory

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderDetails
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryAction

fun OrderCancelMapper(): (OrderDetails) -> Observable<*> {
    return {
        Observable.just(OrderHistoryAction.OrderCanceled(LceStateGeneric.Content(it)))
    }
}
