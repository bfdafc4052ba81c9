/*
 * Declares the order detail model as command methods that return nothing, paired with observable
 * streams that carry their outcomes. A caller invokes a command such as payOrder or cancelOrder,
 * then reads the result from the matching stream, such as paymentResult or orderCanceledState. The
 * LceStateGeneric streams carry failures as a Throwable inside the emitted state.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

interface OrderDetailModel {
    fun refreshState()

    fun getPaymentMethods()
    /**
     * gPayToken defaults to null, so callers paying by another method can leave it out.
     */
    fun payOrder(paymentMethod: PaymentMethod, gPayToken: String? = null)
    fun cloneToCart()
    fun cancelOrder()
    fun setOrderEvaluationById(orderId: Int, orderEvaluation: OrderEvaluation)
    fun unbindCard(bindedCardId: String)
    val orderEvaluationState: Observable<LceStateGeneric<OrderEvaluation, Throwable>>
    val contentLoading: Observable<LceStateGeneric<Unit, Throwable>>
    val paymentMethodsState: Observable<LceStateGeneric<Unit, Throwable>>
    val orderInfo: Observable<OrderInfo>
    val paymentMethods: Observable<List<PaymentMethod>>
    val paymentResult: Observable<LceStateGeneric<OrderPaymentState, Throwable>>
    val unbindCardState: Observable<LceStateGeneric<String, Throwable>>
    val cloneToCartState: Observable<LceStateGeneric<Unit, Throwable>>
    val orderCanceledState: Observable<LceStateGeneric<OrderInfo, Throwable>>
}
