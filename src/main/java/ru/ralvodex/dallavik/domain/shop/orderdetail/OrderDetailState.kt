/*
 * Holds the order-detail screen's immutable state: the order, its payment methods, and a separate
 * Lce status for each action the screen can request.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

/**
 * Only contentLoading starts non-null, as Loading. Each per-action status starts null until that
 * action is first tracked. Being a data class, updates go through copy, which leaves untouched
 * fields as they were.
 */
data class OrderDetailState(
    val contentLoading: LceStateGeneric<Unit, Throwable> = LceStateGeneric.Loading(),
    val paymentState: LceStateGeneric<OrderPaymentState, Throwable>? = null,
    val unbindCardState: LceStateGeneric<String, Throwable>? = null,
    val shoppingCart: OrderInfo? = null,
    val paymentMethods: List<PaymentMethod>? = null,
    val cloneToCartState: LceStateGeneric<Unit, Throwable>? = null,
    val orderCanceledState: LceStateGeneric<OrderInfo, Throwable>? = null,
    val orderEvaluationState: LceStateGeneric<OrderEvaluation, Throwable>? = null,
    val paymentMethodsState: LceStateGeneric<Unit, Throwable>? = null
)
