/*
 * Lists the actions the order-detail screen can request as a sealed hierarchy. Objects carry no
 * arguments, and data classes carry what their action needs.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

sealed class OrderDetailRequest {
    object RefreshState : OrderDetailRequest()

    /**
     * gPayToken must be non-null when paymentMethod is GooglePay, because PayOrderRequesterImpl
     * asserts it there.
     */
    data class PayOrder(
        val paymentMethod: PaymentMethod,
        val gPayToken: String?
    ) : OrderDetailRequest()

    data class UnbindCard(
        val bindedCardId: String
    ) : OrderDetailRequest()

    object CloneToCart : OrderDetailRequest()
    object CancelOrder : OrderDetailRequest()

    data class OrderEvaluationService(
        val orderId: Int,
        val orderEvaluations: OrderEvaluation
    ) : OrderDetailRequest()

    object GetPaymentMethods : OrderDetailRequest()
}
