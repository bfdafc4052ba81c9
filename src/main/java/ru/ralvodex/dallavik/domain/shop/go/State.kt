/*
 * Holds a separate nullable LceStateGeneric for each order operation, each typed with its own
 * result and with Throwable as its error, so one operation's progress or failure never replaces
 * another's field.
 */
package ru.ralvodex.dallavik.domain.shop.go

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

/**
 * Every field defaults to null, so State() starts with no status at all; as a data class it
 * supports copy, which changes one field and keeps the others.
 */
data class State(
        val ordersList: LceStateGeneric<GoOrderResponse, Throwable>? = null,
        val nextPageLoadingState: LceStateGeneric<Unit, Throwable>? = null,
        val ordersLoadingState: LceStateGeneric<Int, Throwable>? = null,
        val fetchOrderState: LceStateGeneric<GoOrder, Throwable>? = null,
        val cancelOrderState: LceStateGeneric<Unit, Throwable>? = null,
        val cloneOrderState: LceStateGeneric<Unit, Throwable>? = null,
        val paymentMethods: LceStateGeneric<List<PaymentMethod>, Throwable>? = null,
        val paymentState: LceStateGeneric<OrderPaymentState, Throwable>? = null,
        val unbindCardState: LceStateGeneric<String, Throwable>? = null,
        val orderEvaluationState: LceStateGeneric<OrderEvaluation, Throwable>? = null
)
