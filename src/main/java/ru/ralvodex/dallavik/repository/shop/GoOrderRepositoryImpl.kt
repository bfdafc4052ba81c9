/*
 * Serves order and payment operations by sending order reads and changes to sparGoApi and payment
 * calls to the westpowerApi client injected under the "Online" name. Network models are turned
 * into domain entities with the shared mapper extensions. Each method returns a cold Rx source, so
 * no request starts until the caller subscribes. The class holds no state besides the two clients.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.dallavik.data.network.api.SparGoApi
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.models.payments.UnbindCardRequestNM
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel

class GoOrderRepositoryImpl @Inject constructor(
        @Named("Online") internal val westpowerApi: WestpowerApi,
        private val sparGoApi: SparGoApi
) : GoOrderRepository {

    override fun getOrders(pageNumber: Int, pageSize: Int, active: Boolean): Single<GoOrderResponse> =
            sparGoApi.getOrders(pageNumber, pageSize, active).map { it.toDomainModel() }

    override fun cloneOrderToCart(orderId: Int): Completable =
            sparGoApi.cloneOrder(orderId)

    override fun getOrderById(orderId: Int): Single<GoOrder> =
            sparGoApi.getOrder(orderId).map { it.toDomainModel() }

    override fun evaluateOrder(id: Int, evaluation: OrderEvaluation): Completable =
            sparGoApi.setOrderEvaluationById(id, evaluation.toNetworkModel())

    override fun cancelOrder(orderId: Int): Completable =
            sparGoApi.deleteOrder(orderId)

    /**
     * Building the request inside fromCallable defers the conversion until subscription, so a
     * mapping failure arrives as onError rather than as a throw from this call. orderPay itself is
     * also handed to the result mapper along with the response.
     */
    override fun payOrder(orderPay: OrderPay): Single<OrderPayResult> =
            Single.fromCallable { orderPay.toNetworkModel() }
                    .flatMap { westpowerApi.payOrder(orderPay.id, it) }
                    .map { it.toDomainModel(orderPay) }

    /**
     * The response body is ignored. On success the caller gets back the same id it passed, and a
     * failed request emits its error instead.
     */
    override fun unbindCard(id: String): Single<String> {
        val unbindNM = UnbindCardRequestNM(id)
        return westpowerApi.unbindCard(unbindNM).map { id }
    }

    /**
     * Filtering runs on the mapped domain list by subtype, so [A, CardOnDelivery, B] becomes [A,
     * B], and an empty list stays empty.
     */
    override fun getPaymentMethods(): Single<List<PaymentMethod>> {
        // cash/card on delivery is not offered for these orders
        return westpowerApi.getPaymentMethods()
                .map { it.toDomainModel() }
                .map { methods -> methods.filter { it !is PaymentMethod.CardOnDelivery } }
    }

}
