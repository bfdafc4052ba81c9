/*
 * Lists the closed set of requests about orders, payment methods and bound cards; because the
 * class is sealed, a when over Request can cover every case without an else branch.
 */
package ru.ralvodex.dallavik.domain.shop.go

import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

sealed class Request {
    /**
     * It takes no parameters, so one object instance serves every such request.
     */
    object FetchPaymentMethods : Request()
    /**
     * gPayToken is nullable, so a payment can be requested without a token.
     */
    data class PayOrder(val id: Int, val paymentMethod: PaymentMethod, val gPayToken: String?) : Request()
    data class LoadPageByNumber(val pageNumber: Int, val isActive: Boolean) : Request()
    data class CancelOrder(val id: Int) : Request()
    data class CloneOrder(val id: Int) : Request()
    data class FetchOrder(val id: Int) : Request()
    data class RefreshState(val isActive: Boolean) : Request()
    data class EvaluateOrder(val id: Int, val evaluation: OrderEvaluation) : Request()
    data class UnbindCard(val boundCardId: String) : Request()
}
