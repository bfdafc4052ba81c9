/*
 * Declares the order history operations. It fetches one order or a page of orders, cancels orders,
 * copies an order into the cart, pays and rates orders, looks up payment methods and unbinds
 * cards.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

interface GoOrderRepository {
    fun getOrderById(orderId: Int): Single<GoOrder>

    /**
     * Paged: the caller supplies pageNumber and pageSize, and the Boolean active is passed along
     * as a filter.
     */
    fun getOrders(pageNumber: Int, pageSize: Int, active: Boolean): Single<GoOrderResponse>

    fun cancelOrder(orderId: Int): Completable

    fun cloneOrderToCart(orderId: Int): Completable

    fun getPaymentMethods(): Single<List<PaymentMethod>>

    fun payOrder(orderPay: OrderPay): Single<OrderPayResult>

    fun evaluateOrder(id: Int, evaluation: OrderEvaluation): Completable

    fun unbindCard(id: String): Single<String>
}
