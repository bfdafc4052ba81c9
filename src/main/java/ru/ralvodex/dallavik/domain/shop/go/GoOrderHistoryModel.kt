/*
 * Declares the order-history operations as calls that return nothing and report their outcomes
 * through Observable streams of LceStateGeneric, one stream per operation. Callers therefore read
 * the results from those streams, not from return values. Every stream uses Throwable as its error
 * type, so a failure in one operation, such as payment, is reported apart from list or details
 * loading.
 */
package ru.ralvodex.dallavik.domain.shop.go

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

interface GoOrderHistoryModel {
    val orderListState: Observable<LceStateGeneric<GoOrderResponse, Throwable>>
    val orderDetailsState: Observable<LceStateGeneric<GoOrder, Throwable>>
    val orderCanceledState: Observable<LceStateGeneric<Unit, Throwable>>
    val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
    val paymentMethods: Observable<LceStateGeneric<List<PaymentMethod>, Throwable>>
    val paymentResult: Observable<LceStateGeneric<OrderPaymentState, Throwable>>
    val unbindCardState: Observable<LceStateGeneric<String, Throwable>>
    val orderEvaluationState: Observable<LceStateGeneric<OrderEvaluation, Throwable>>
    val cloneOrderState: Observable<LceStateGeneric<Unit, Throwable>>


    /**
     * Carries the same active flag that loadPageByNumber takes.
     */
    fun refreshState(isActive: Boolean)

    fun fetchPaymentMethods()

    fun unbindCard(bindedCardId: String)

    /**
     * Takes the page number to load together with the active flag that is also given to
     * refreshState.
     */
    fun loadPageByNumber(pageNumber: Int, active: Boolean)

    fun fetchOrderDetails(orderId: Int)

    fun cancelOrder(orderId: Int)

    /**
     * gPayToken defaults to null, so callers can omit it; overriding implementations inherit this
     * default and cannot declare their own.
     */
    fun payOrder(orderId: Int, paymentMethod: PaymentMethod, gPayToken: String? = null)

    fun evaluateOrder(orderId: Int, orderEvaluation: OrderEvaluation)

    fun cloneOrder(orderId: Int)
}
