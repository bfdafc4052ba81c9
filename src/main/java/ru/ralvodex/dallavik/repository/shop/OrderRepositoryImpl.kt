/*
 * Implements OrderRepository over the westpowerApi client injected under the "Online" name,
 * mapping each network response to a domain entity. Only createOrder touches local state: it
 * clears the shopping cart data source, but only after the server has created the order.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.domain.entities.orders.OrderCreation
import ru.ralvodex.dallavik.domain.entities.orders.OrderDetails
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toNetworkModel

class OrderRepositoryImpl @Inject constructor(
        @Named("Online") private val westpowerApi: WestpowerApi,
        internal val shoppingCartDataSource: ShoppingCartDataSource
) : OrderRepository {

    /**
     * andThen makes the result wait for clear() to complete before the creation response is
     * emitted and mapped. If createOrder fails, the cart is left untouched. If clear() fails, the
     * returned Single fails even though the order was already created.
     */
    override fun createOrder(): Single<OrderCreation> =
            westpowerApi.createOrder()
                    .flatMap { orderCreationNM ->
                        shoppingCartDataSource.clear()
                                .andThen(Single.fromCallable { orderCreationNM })
                    }
                    .map { it.toDomainModel() }

    override fun getOrders(pageNumber: Int, pageSize: Int): Single<OrdersList> =
            westpowerApi.getOrders(pageNumber, pageSize).map { it.toDomainModel() }

    override fun getOrderById(orderId: Int): Single<OrderDetails> =
            westpowerApi.getOrderById(orderId).map { it.toDomainModel() }

    /**
     * The requested orderId is handed to the mapper together with the response.
     */
    override fun getPayOrderStatus(orderId: Int): Single<OrderPayStatus> =
            westpowerApi.getPaymentOrderStatus(orderId).map { it.toDomainModel(orderId) }

    override fun setOrderEvaluationById(orderId: Int, orderEvaluations: OrderEvaluation): Completable =
            westpowerApi.setOrderEvaluationById(orderId, orderEvaluations.toNetworkModel())

    override fun cloneOrderToCart(orderId: Int): Completable =
            westpowerApi.cloneOrderToCart(orderId)

    /**
     * The delete call answers with an order body, which is mapped to the order's details.
     */
    override fun cancelOrder(orderId: Int): Single<OrderDetails> =
            westpowerApi.deleteOrder(orderId).map { it.toDomainModel() }

    /**
     * Same flow as in GoOrderRepositoryImpl: the request model is built lazily at subscription,
     * and orderPay is reused when mapping the result.
     */
    override fun payOrder(orderPay: OrderPay): Single<OrderPayResult> =
            Single.fromCallable { orderPay.toNetworkModel() }
                    .flatMap {
                        westpowerApi.payOrder(orderPay.id, it)
                    }
                    .map {
                        it.toDomainModel(orderPay)
                    }

}
