/*
 * Builds the actions emitted after an order is cancelled: first a Content cancel state, then the
 * current order list with that order removed.
 */
package orders

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.go.Action
import ru.ralvodex.dallavik.domain.shop.go.State

class CancelOrderLambda(
        private val state: State,
        private val orderId: Int
) : () -> Observable<out Action> {

    override fun invoke(): Observable<out Action> {
        // If no list content is loaded, DoNothing takes the second slot, so exactly two actions
        // are always emitted. The filter drops every order whose id matches.
        return Observable.just(
            Action.CancelOrderState(
                LceStateGeneric.Content(Unit)
            ),

            state.ordersList?.content?.let { ordersState ->
                Action.OrdersState(
                    LceStateGeneric.Content(
                        ordersState.copy(
                            orders = ordersState.orders.filter { order -> order.id != orderId }
                        )
                    )
                )
            }
            ?: Action.DoNothing
        )
    }
}
