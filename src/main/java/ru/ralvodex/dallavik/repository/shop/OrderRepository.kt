/*
 * Declares the order operations: creating, paging, reading one order or its payment status,
 * rating, copying into the cart, cancelling and paying. Each call returns a Single or Completable,
 * so nothing runs until subscription.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.orders.OrderCreation
import ru.ralvodex.dallavik.domain.entities.orders.OrderDetails
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList

interface OrderRepository {
    fun createOrder(): Single<OrderCreation>
    fun getOrders(pageNumber: Int, pageSize: Int): Single<OrdersList>
    fun getOrderById(orderId: Int): Single<OrderDetails>
    fun getPayOrderStatus(orderId: Int): Single<OrderPayStatus>
    fun setOrderEvaluationById(orderId: Int, orderEvaluations: OrderEvaluation): Completable
    fun cloneOrderToCart(orderId: Int): Completable
    /**
     * Unlike the other changes, cancelling yields the order's details rather than a Completable.
     */
    fun cancelOrder(orderId: Int): Single<OrderDetails>
    fun payOrder(orderPay: OrderPay): Single<OrderPayResult>
}
