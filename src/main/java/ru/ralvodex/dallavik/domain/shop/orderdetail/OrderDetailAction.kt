/*
 * Defines the closed set of events for the order detail screen, each a data class wrapping one
 * value. Every variant's payload type matches one of the nine OrderDetailModel streams, so an
 * emission from a stream can be wrapped one-for-one. A when over the sealed class must cover all
 * nine variants.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

sealed class OrderDetailAction {
    /**
     * The Unit content means this state reports only loading, success or error and carries no
     * data.
     */
    data class ContentLoadingUpdated(val contentLoading: LceStateGeneric<Unit, Throwable>) : OrderDetailAction()
    data class OrderInfoUpdated(val orderInfo: OrderInfo) : OrderDetailAction()
    data class OrderEvaluationState(val state: LceStateGeneric<OrderEvaluation, Throwable>) : OrderDetailAction()
    data class PaymentMethodsUpdated(val paymentMethods: List<PaymentMethod>) : OrderDetailAction()
    data class PaymentMethodsStateUpdated(val state: LceStateGeneric<Unit, Throwable>) : OrderDetailAction()
    data class OrderPayed(val state: LceStateGeneric<OrderPaymentState, Throwable>) : OrderDetailAction()
    data class CardUnbinded(val state: LceStateGeneric<String, Throwable>) : OrderDetailAction()
    data class CloneToCartUpdated(val state: LceStateGeneric<Unit, Throwable>) : OrderDetailAction()
    data class OrderCancelUpdated(val state: LceStateGeneric<OrderInfo, Throwable>) : OrderDetailAction()
}
