/*
 * Defines the closed set of results the order-history flow can emit, each wrapping an
 * LceStateGeneric whose value type matches one stream of GoOrderHistoryModel; for example,
 * CardUnbound carries the String type of unbindCardState. Because the class is sealed, a when over
 * Action can cover every subclass without an else branch.
 */
package ru.ralvodex.dallavik.domain.shop.go

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

sealed class Action {
    data class OrdersState(val state: LceStateGeneric<GoOrderResponse, Throwable>) : Action()
    data class FetchOrderState(val state: LceStateGeneric<GoOrder, Throwable>) : Action()
    data class CancelOrderState(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class PaymentMethodsState(val state: LceStateGeneric<List<PaymentMethod>, Throwable>) : Action()
    data class OrderPayed(val state: LceStateGeneric<OrderPaymentState, Throwable>) : Action()
    data class CardUnbound(val state: LceStateGeneric<String, Throwable>) : Action()
    data class OrderEvaluated(val state: LceStateGeneric<OrderEvaluation, Throwable>) : Action()
    data class CloneOrderState(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class NextPageLoadingStateUpdate(val state: LceStateGeneric<Unit, Throwable>) : Action()
    /**
     * The only subclass that is a singleton object and carries no payload.
     */
    object DoNothing : Action()
}
